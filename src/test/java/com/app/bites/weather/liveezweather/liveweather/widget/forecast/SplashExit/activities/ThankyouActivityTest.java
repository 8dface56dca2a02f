/*
 * Checks S_ThankyouActivity, the exit screen: how it binds a native ad into its card, its looping
 * thank-you animation, its rate, cancel and exit buttons, and Back. Native ads come through the
 * static AdLoader.testAd. The next load hands it to the native listener and clears it, and a null
 * value makes the load report no fill. loadAd sets it and then starts a fresh exit screen, while a
 * screen started without it takes the no-fill path.
 */
package com.app.bites.weather.liveezweather.liveweather.widget.forecast.SplashExit.activities;

import static com.app.bites.weather.liveezweather.liveweather.widget.forecast.SplashExit.activities.SplashScreenTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.app.bites.weather.liveezweather.liveweather.widget.forecast.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** The exit screen. */
@RunWith(RobolectricTestRunner.class)
public class ThankyouActivityTest {

    /**
     * Each call builds a new activity through setup(), and so runs its own ad load.
     */
    private static S_ThankyouActivity startExit() {
        return Robolectric.buildActivity(S_ThankyouActivity.class).setup().get();
    }

    /**
     * One image serves as both main image and icon. A solid ColorDrawable is enough to tell a
     * bound drawable from none.
     */
    private static final NativeAd.Image IMAGE = new NativeAd.Image() {
        public Drawable getDrawable() { return new ColorDrawable(0xFF00C853); }
    };

    /** Loads a native ad with a headline, body and call to action, and the rest as given. */
    private static View loadAd(boolean video, List<NativeAd.Image> images, NativeAd.Image icon, String price, Double stars) {
        // Only video, images, icon, price and stars vary. Store follows price, so both are present
        // or both null, and advertiser is always null.
        AdLoader.testAd = new UnifiedNativeAd() {
            public String getHeadline() { return "Headline"; }
            public List<NativeAd.Image> getImages() { return images; }
            public String getBody() { return "Body"; }
            public NativeAd.Image getIcon() { return icon; }
            public String getCallToAction() { return "Install"; }
            public String getAdvertiser() { return null; }
            public Double getStarRating() { return stars; }
            public String getStore() { return price == null ? null : "Store"; }
            public String getPrice() { return price; }
            public VideoController getVideoController() { return new VideoController(video); }
        };
        // Starting the screen runs the ad load, which consumes testAd.
        S_ThankyouActivity exit = startExit();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.cv_native_ad).getVisibility());
        LinearLayout container = exit.findViewById(R.id.native_ad_container);
        // The card is expected to hold exactly one inflated ad view, which is returned for the
        // caller to inspect.
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    /**
     * Asserts that every listed view inside the ad has the given visibility; with no ids it checks
     * nothing.
     */
    private static void assertShown(int visibility, View ad, int... ids) {
        for (int id : ids) {
            assertEquals(visibility, ad.findViewById(id).getVisibility());
        }
    }

    @Test
    public void anImageAdIsBoundWithItsMissingAssetsHiddenAndNoFillHidesTheCard() {
        // An image ad without icon, price or store. Missing icon, media and advertiser are GONE,
        // while missing price and store are only INVISIBLE and keep their space.
        View ad = loadAd(false, Collections.singletonList(IMAGE), null, null, 4.5);
        assertEquals("Headline", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) ad.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(4.5f, ((RatingBar) ad.findViewById(R.id.ad_stars)).getRating(), 0f);
        assertNotNull(((ImageView) ad.findViewById(R.id.ad_image)).getDrawable());
        assertShown(View.GONE, ad, R.id.ad_app_icon, R.id.ad_media, R.id.ad_advertiser);
        assertShown(View.INVISIBLE, ad, R.id.ad_price, R.id.ad_store);

        // An empty image list leaves the image view without a drawable, yet the text is still
        // bound.
        ad = loadAd(false, Collections.emptyList(), null, null, null);
        assertEquals("Headline", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertNull(((ImageView) ad.findViewById(R.id.ad_image)).getDrawable());

        // No testAd is set, so the load reports no fill and the whole card is GONE.
        assertEquals(View.GONE, startExit().findViewById(R.id.cv_native_ad).getVisibility());
    }

    @Test
    public void aVideoAdUsesTheMediaViewAndShowsTheAssetsItHas() {
        // With video, the media view shows and the image view is GONE. The null star rating hides
        // the stars, and the given icon and price make icon, price and store visible.
        View ad = loadAd(true, Collections.singletonList(IMAGE), IMAGE, "Free", null);
        assertShown(View.VISIBLE, ad, R.id.ad_media, R.id.ad_app_icon, R.id.ad_price, R.id.ad_store);
        assertShown(View.GONE, ad, R.id.ad_image, R.id.ad_stars);
        assertEquals("Free", ((TextView) ad.findViewById(R.id.ad_price)).getText().toString());
    }

    @Test
    public void theThankyouAnimationLoopsAndTheRatingImageLoads() {
        S_ThankyouActivity exit = startExit();
        AnimationDrawable animation = (AnimationDrawable) exit.findViewById(R.id.iv_thankyou).getBackground();
        // 58 frames with the last lasting 50 ms. It loops rather than playing once and is already
        // running after setup.
        assertEquals(58, animation.getNumberOfFrames());
        assertEquals(50, animation.getDuration(57));
        assertTrue(!animation.isOneShot() && animation.isRunning());
        // The rating image must carry a drawable once the screen has started.
        assertNotNull(((ImageView) exit.findViewById(R.id.ratingbar)).getDrawable());
    }

    @Test
    public void rateOpensTheStoreOrToastsWhenNoAppTakesIt() {
        S_ThankyouActivity exit = startExit();
        // By default Robolectric does not check that an intent resolves, so the store intent is
        // just recorded and no toast shows.
        exit.findViewById(R.id.exit_rate).performClick();
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The URI is built from the running package name.
        assertEquals("market://details?id=" + exit.getPackageName(), rate.getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With checkActivities(true), starting an intent that nothing resolves throws
        // ActivityNotFoundException, which the screen answers with a toast.
        shadowOf(exit.getApplication()).checkActivities(true);
        exit.findViewById(R.id.exit_rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelReturnsToTheFirstSplashAndExitLeaves() {
        S_ThankyouActivity exit = startExit();
        // Cancel goes back to the first splash and finishes the exit screen.
        exit.findViewById(R.id.exit_dialog_cancel).performClick();
        assertStarted(S_FirstSplashActivity.class, shadowOf(exit).getNextStartedActivity());
        assertTrue(exit.isFinishing());

        exit = startExit();
        // Exit finishes the screen and starts nothing.
        exit.findViewById(R.id.exit_dialog_exit).performClick();
        assertTrue(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void backDoesNothingOnTheExitScreen() {
        S_ThankyouActivity exit = startExit();
        // Back is swallowed: the screen does not finish.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
    }
}
