/*
 * Runs the app the way a launcher would. It asks the package manager for the package's launch
 * intent, builds that intent's activity through its full lifecycle and advances the main looper by
 * 3.1 s. It then prints the screen's class, its privacy line, whether the privacy box is ticked
 * and whether the skip control is visible. It asserts nothing, so it reports what shows rather
 * than checking it.
 */
package com.app.bites.weather.liveezweather.liveweather.widget.forecast.SplashExit.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.bites.weather.liveezweather.liveweather.widget.forecast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start (README): launches the manifest's launcher activity as Android would, lets 3.1 s pass
 * and prints what shows. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is resolved by name from the manifest, not fixed in code. asSubclass
        // throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // 3100 ms lies just past the 3 s at which the splash test expects the skip control to
        // appear, so the printout catches it shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // The casts assume the launcher screen holds these three views; on a screen without them,
        // findViewById returns null and the calls throw.
        System.out.println("Showing: " + screen.getClass().getSimpleName()
                + "\nPrivacy line: " + ((TextView) screen.findViewById(R.id.txt_privacy_policy)).getText()
                + "\nPrivacy box ticked: " + ((CheckBox) screen.findViewById(R.id.cb_privacy)).isChecked()
                + "\nSkip control visible: " + (screen.findViewById(R.id.ll_skip).getVisibility() == View.VISIBLE));
    }
}
