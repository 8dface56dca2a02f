/*
 * Drives S_SplashScreen, PrivacyPolicyActivity and S_FirstSplashActivity under Robolectric and
 * checks the entry flow. It covers the splash's look and ad request, the timed skip control, the
 * privacy tick needed before skipping, the policy result that sets the tick, and what Back does on
 * each screen. Interstitial loads are steered through the static InterstitialAd.testAd, which the
 * next load takes and sets back to null. So each test that wants a loaded ad sets it just before
 * the splash is built.
 */
package com.app.bites.weather.liveezweather.liveweather.widget.forecast.SplashExit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.bites.weather.liveezweather.liveweather.widget.forecast.R;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The entry splash, the privacy policy and the first splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * setup() runs create, start and resume and makes the window visible, so click handlers and
     * posted delays are live.
     */
    private static S_SplashScreen startSplash() {
        return Robolectric.buildActivity(S_SplashScreen.class).setup().get();
    }

    /**
     * Compares the class name in the intent's component; a null intent or component throws instead
     * of failing the assertion.
     */
    static void assertStarted(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void startIsFullScreenWithTheHtmlPrivacyLineAndRequestsAnInterstitial() {
        // Only create() runs, so the checks see what onCreate leaves. The empty Runnable counts as
        // a loaded ad that does nothing when shown.
        InterstitialAd.testAd = () -> { };
        S_SplashScreen splash = Robolectric.buildActivity(S_SplashScreen.class).create().get();
        // The load clears testAd, so null here proves onCreate requested an interstitial.
        assertNull("the load took the ad", InterstitialAd.testAd);
        assertNull(splash.getSupportActionBar());
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(splash.findViewById(R.id.iv_bg).getAnimation() instanceof AlphaAnimation);
        Spanned privacy = (Spanned) ((TextView) splash.findViewById(R.id.txt_privacy_policy)).getText();
        assertEquals("I agree to the Privacy Policy", privacy.toString());
        // A single UnderlineSpan shows the line was built from markup, not set as plain text.
        assertEquals(1, privacy.getSpans(0, privacy.length(), UnderlineSpan.class).length);
        assertTrue(ShadowLog.getLogsForTag("dsity").get(0).msg.endsWith("E3EFA66EBE7CE72AB629686B9F48FED1"));
    }

    @Test
    public void skipShowsAfterThreeSecondsWithAOneShotCountdown() {
        // The time is read before the splash starts so the threshold is measured from launch.
        long launch = SystemClock.uptimeMillis();
        ImageView skip = startSplash().findViewById(R.id.ll_skip);
        // Starting plays the 1 s fade-in, which moves the clock on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(launch + 2950 - SystemClock.uptimeMillis()));
        // At launch plus 2950 ms, 50 ms short of 3 s, the skip is still hidden. Another 100 ms,
        // reaching 3050 ms, must show it.
        assertEquals(View.INVISIBLE, skip.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Four frames with the last held 1000 ms, played once rather than looped, and already
        // running when shown.
        AnimationDrawable countdown = (AnimationDrawable) skip.getDrawable();
        assertEquals(4, countdown.getNumberOfFrames());
        assertEquals(1000, countdown.getDuration(3));
        assertTrue(countdown.isOneShot() && countdown.isRunning());
    }

    @Test
    public void skipNeedsTheTickThenOpensTheFirstSplash() {
        S_SplashScreen splash = startSplash();
        // Without the tick the click only toasts: nothing starts and the splash stays.
        splash.findViewById(R.id.ll_skip).performClick();
        assertEquals("Please agree the Terms & Condition to proceed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ((CheckBox) splash.findViewById(R.id.cb_privacy)).setChecked(true);
        // Once ticked, the same click opens the first splash and finishes this one, so Back cannot
        // return to it.
        splash.findViewById(R.id.ll_skip).performClick();
        assertStarted(S_FirstSplashActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipShowsALoadedInterstitialFirst() {
        // A one-element array lets the lambda record the show, since a captured local must be
        // effectively final.
        boolean[] shown = {false};
        InterstitialAd.testAd = () -> shown[0] = true;
        S_SplashScreen splash = startSplash();
        ((CheckBox) splash.findViewById(R.id.cb_privacy)).setChecked(true);
        splash.findViewById(R.id.ll_skip).performClick();
        // The ad's Runnable ran and the first splash still started, so showing the ad does not
        // block the skip.
        assertTrue(shown[0]);
        assertStarted(S_FirstSplashActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingToThePolicyTicksTheBoxAndLeavingDoesNot() {
        S_SplashScreen splash = startSplash();
        // Tapping the privacy line starts the policy screen for a result, with request code 111.
        splash.findViewById(R.id.txt_privacy_policy).performClick();
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(111, request.requestCode);
        assertStarted(PrivacyPolicyActivity.class, request.intent);

        // The policy screen is built from the very intent the splash sent.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, request.intent).setup().get();
        policy.findViewById(R.id.btn_agree).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(policy).getResultCode());
        assertTrue(policy.isFinishing());

        CheckBox box = splash.findViewById(R.id.cb_privacy);
        // A cancel is fed first and leaves the box unticked; only RESULT_OK for the policy's
        // intent ticks it.
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(box.isChecked());
        shadowOf(splash).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(box.isChecked());
    }

    @Test
    public void backStaysOnTheSplashAndLeavesTheFirstSplashForTheExitScreen() {
        S_SplashScreen splash = startSplash();
        // Back on the splash is swallowed and does not finish it.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        S_FirstSplashActivity first = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        // Back on the first splash opens the exit screen and finishes itself.
        first.onBackPressed();
        assertStarted(S_ThankyouActivity.class, shadowOf(first).getNextStartedActivity());
        assertTrue(first.isFinishing());
    }
}
