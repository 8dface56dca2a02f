package com.app.bites.weather.liveezweather.liveweather.widget.forecast.SplashExit.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bites.weather.liveezweather.liveweather.widget.forecast.R;

/**
 * Shows the privacy policy. Agreeing returns RESULT_OK, which the splash takes as acceptance;
 * Back leaves without it.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_privacy_policy);
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
