package com.app.bites.weather.liveezweather.liveweather.widget.forecast.SplashExit.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.bites.weather.liveezweather.liveweather.widget.forecast.R;

/**
 * The screen that the splash's skip leads on to and that the exit screen's Cancel returns to.
 */
public class S_FirstSplashActivity extends AppCompatActivity {

    /**
     * Back opens the exit screen. Finishing here keeps a single first splash, as Cancel there
     * starts a new one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, S_ThankyouActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_first_splash);
    }
}
