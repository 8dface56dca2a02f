/*
 * Shows a full-screen splash with a fading background, lets the user move on only after ticking a
 * terms checkbox, and then opens S_FirstSplashActivity. onCreate creates an interstitial ad and
 * starts loading it. It then wires the checkbox, the privacy link and the skip image, and after
 * three seconds reveals the skip image with a frame countdown. The privacy link opens
 * PrivacyPolicyActivity for a result, and an OK result ticks the box. onClick checks the box
 * before calling skipToFirstSplash, which shows the interstitial only if it has finished loading.
 */
package com.app.bites.weather.liveezweather.liveweather.widget.forecast.SplashExit.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import appid.AppIdResolver;

import com.app.bites.weather.liveezweather.liveweather.widget.forecast.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class S_SplashScreen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in onCreate and set to null when skipping finds it not loaded; every use checks it
     * for null first.
     */
    private InterstitialAd interstitialAd;
    private ImageView skipImage;
    private CheckBox privacyCheckBox;
    private TextView privacyPolicyView;

    /**
     * Builds the interstitial with the unit id from resources. The listener only forwards each
     * callback and logs load failures, so nothing on this screen waits on the ad.
     */
    private void createInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d("d_ad_intr", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }

    /**
     * Starts an asynchronous load; isLoaded() in skipToFirstSplash reports whether the load has
     * finished by the time the user skips.
     */
    private void requestInterstitialAd() {
        if (this.interstitialAd != null) {
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Both branches open S_FirstSplashActivity. When the ad has loaded it is shown on top of that
     * activity; otherwise the reference is dropped. finish() removes the splash from the back
     * stack in either case.
     */
    private void skipToFirstSplash() {
        if (this.interstitialAd == null || !this.interstitialAd.isLoaded()) {
            startActivity(new Intent(this, S_FirstSplashActivity.class));
            this.interstitialAd = null;
        } else {
            startActivity(new Intent(this, S_FirstSplashActivity.class));
            this.interstitialAd.show();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning OK from the privacy policy screen counts as accepting the terms.
        if (resultCode == RESULT_OK && requestCode == 111) {
            this.privacyCheckBox.setChecked(true);
        }
    }

    /**
     * Left empty so the back button does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Only the skip image is registered with this listener, so other ids fall through without
     * effect.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_skip) {
            if (this.privacyCheckBox.isChecked()) {
                skipToFirstSplash();
            } else {
                // Without the tick nothing moves on.
                Toast.makeText(this, "Please agree the Terms & Condition to proceed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.s_activity_splash_screen);
        // Logs the value that AppIdResolver.resolve returns for the fixed argument; nothing else
        // on the screen reads it.
        Log.i("dsity", "onCreate: app_id: " + AppIdResolver.resolve("E3EFA66EBE7CE72AB629686B9F48FED1"));
        ((ImageView) findViewById(R.id.iv_bg)).startAnimation(AnimationUtils.loadAnimation(this, R.anim.s_splash_alpha));
        // The ad is created and its load requested here, so loading runs while the user reads and
        // ticks the terms.
        createInterstitialAd(this);
        requestInterstitialAd();
        this.privacyCheckBox = (CheckBox) findViewById(R.id.cb_privacy);
        // Removes any checked-change listener; the checkbox state is read only when the skip image
        // is tapped.
        this.privacyCheckBox.setOnCheckedChangeListener(null);
        this.privacyPolicyView = (TextView) findViewById(R.id.txt_privacy_policy);
        this.privacyPolicyView.setText(Html.fromHtml(String.format(getResources().getString(R.string.privacy_policy))));
        this.privacyPolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 111 must match the check in onActivityResult, or a returning OK
                // will not tick the box.
                S_SplashScreen.this.startActivityForResult(new Intent(S_SplashScreen.this, PrivacyPolicyActivity.class), 111);
            }
        });
        this.skipImage = (ImageView) findViewById(R.id.ll_skip);
        this.skipImage.setOnClickListener(this);
        // Reveal the skip button after a delay with a countdown animation.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                S_SplashScreen.this.skipImage.setVisibility(View.VISIBLE);
                // Each frame lasts 1000 ms, so with the 3000 ms delay anim_1 shows at 3 s, anim_2
                // at 4 s, anim_3 at 5 s and anim_skip at 6 s. setOneShot(true) then leaves
                // anim_skip on screen.
                AnimationDrawable animationDrawable = new AnimationDrawable();
                animationDrawable.addFrame(S_SplashScreen.this.getResources().getDrawable(R.drawable.anim_1), 1000);
                animationDrawable.addFrame(S_SplashScreen.this.getResources().getDrawable(R.drawable.anim_2), 1000);
                animationDrawable.addFrame(S_SplashScreen.this.getResources().getDrawable(R.drawable.anim_3), 1000);
                animationDrawable.addFrame(S_SplashScreen.this.getResources().getDrawable(R.drawable.anim_skip), 1000);
                animationDrawable.setOneShot(true);
                S_SplashScreen.this.skipImage.setImageDrawable(animationDrawable);
                animationDrawable.start();
            }
        }, 3000);
    }
}
