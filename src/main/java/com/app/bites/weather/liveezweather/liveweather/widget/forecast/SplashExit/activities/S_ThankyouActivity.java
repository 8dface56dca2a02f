/*
 * Runs an exit screen that plays a looping 58-frame animation, shows a rating image through Glide
 * and loads a native ad into a card, with buttons to rate the app, go back or leave. onCreate
 * wires the three buttons to onClick and calls loadNativeAd, which asks the ad SDK for a unified
 * native ad. When an ad arrives, loadNativeAd inflates the ad layout, fills it through
 * bindNativeAd and swaps it into the container, while the ad listener shows or hides the
 * surrounding card. Back presses are ignored, so the buttons are the only way off this screen.
 */
package com.app.bites.weather.liveezweather.liveweather.widget.forecast.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bites.weather.liveezweather.liveweather.widget.forecast.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class S_ThankyouActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Registers each asset view with the ad view and fills it from the ad, then attaches the ad
     * last with setNativeAd. Optional assets that are null are hidden. Price and store use
     * INVISIBLE and keep their space, while icon, star rating and advertiser use GONE and
     * collapse.
     */
    private void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController videoController = nativeAd.getVideoController();
        // The callback only forwards the end-of-video event; nothing reacts when playback
        // finishes.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });
        // Both views come from the inflated ad layout, and exactly one of them stays visible after
        // the branch below.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);
        // Show the media view for video ads, otherwise the first image.
        if (videoController.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // An ad with no images leaves the image view empty.
            if (!nativeAd.getImages().isEmpty()) {
                mainImageView.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            }
        }
        // These registrations must come before the getter calls below, which read back the views
        // set here and cast them to their widget types.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // If the icon is missing, its view is removed with GONE; if present, its drawable is
        // copied in and the view is shown.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // INVISIBLE keeps the price slot in the layout, so neighbouring views keep their positions
        // when the ad has no price.
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // The rating arrives as a Double; floatValue() converts it for RatingBar, for example 4.5
        // becomes 4.5f.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() != null) {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        } else {
            adView.getAdvertiserView().setVisibility(View.GONE);
        }
        // Called only after every asset is registered and filled, so the ad is bound to a complete
        // layout.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds an ad loader for the native unit id from resources and starts one request. The loaded
     * listener builds and inserts the view, and the AdListener toggles cv_native_ad. On failure
     * the card is hidden and the container is left as it was.
     */
    public void loadNativeAd(final LinearLayout container) {
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, getString(R.string.admob_native));
        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Inflated with a null parent because the view is added to the container by hand
                // just below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) S_ThankyouActivity.this.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_exit, null);
                S_ThankyouActivity.this.bindNativeAd(unifiedNativeAd, adView);
                // Clears the container first so it holds only this ad view, replacing whatever it
                // held before.
                container.removeAllViews();
                container.addView(adView);
            }
        });
        // Default VideoOptions, passed through NativeAdOptions, apply to any video ad this loader
        // returns.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Reveals the card that wraps the container once the SDK reports a successful
                // load.
                S_ThankyouActivity.this.findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load hides the whole card; the error code is only logged.
                S_ThankyouActivity.this.findViewById(R.id.cv_native_ad).setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Left empty so back does nothing; the rate, cancel and exit buttons decide where the user
     * goes.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // Each case returns, so no case falls through into the next.
        switch (v.getId()) {
            case R.id.exit_rate:
                Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    startActivity(marketIntent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.exit_dialog_cancel:
                // Cancel restarts S_FirstSplashActivity and finishes this screen, so the screen is
                // not left on the back stack.
                startActivity(new Intent(this, S_FirstSplashActivity.class));
                finish();
                return;
            case R.id.exit_dialog_exit:
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity.
                finishAffinity();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set before setContentView, which
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_thankyou);
        findViewById(R.id.exit_rate).setOnClickListener(this);
        findViewById(R.id.exit_dialog_cancel).setOnClickListener(this);
        findViewById(R.id.exit_dialog_exit).setOnClickListener(this);
        // The ad loads asynchronously, so the animation below starts without waiting for it.
        loadNativeAd((LinearLayout) findViewById(R.id.native_ad_container));
        // 58 frames of 50 ms each make one cycle of 2900 ms (58 × 50). Each drawable is cast to
        // BitmapDrawable, so every frame resource must load as a bitmap drawable or the cast
        // throws.
        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_1),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_2),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_3),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_4),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_5),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_6),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_7),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_8),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_9),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_10),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_11),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_12),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_13),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_14),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_15),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_16),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_17),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_18),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_19),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_20),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_21),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_22),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_23),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_24),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_25),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_26),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_27),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_28),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_29),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_30),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_31),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_32),50);

        // Frames keep their numeric order; the order of these addFrame calls is the playback
        // order.
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_33),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_34),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_35),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_36),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_37),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_38),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_39),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_40),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_41),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_42),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_43),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_44),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_45),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_46),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_47),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_48),50);

        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_49),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_50),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_51),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_52),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_53),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_54),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_55),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_56),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_57),50);
        animation.addFrame((BitmapDrawable) getResources().getDrawable(R.drawable.s_thankyou_anim_58),50);
        // setOneShot(false) makes the 2.9 s cycle repeat for as long as the view shows it.
        animation.setOneShot(false);
        ImageView thankyouView = (ImageView) findViewById(R.id.iv_thankyou);
        // Set as the background, so the animation is drawn behind any image source the view has.
        thankyouView.setBackground(animation);
        // Started only after the drawable is attached to the view that displays it.
        animation.start();

        // Glide takes the int as a resource id and loads the raw s_rating resource into the
        // ratingbar ImageView.
        Glide.with(this).load(R.raw.s_rating).into((ImageView) findViewById(R.id.ratingbar));
    }
}
