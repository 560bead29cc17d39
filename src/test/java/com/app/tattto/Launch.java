package com.app.tattto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.tattoomyphoto.lembark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Not a test: launches the app under Robolectric as a user starts it and prints what the dashboard
 * shows. Run by the README's launch command (mvn -q test -Dtest=Launch), with the API stand-in up.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("== SplashActivity\n" + TestSupport.describe(splash.getWindow().getDecorView(), ""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("after 3 s: started " + next.getComponent().getShortClassName()
                + (splash.isFinishing() ? ", splash finished" : ""));
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        ImageView lastLogo = dashboard.findViewById(R.id.app_img_3);
        try {
            TestSupport.waitUntil(() -> lastLogo.getDrawable() != null);
        } catch (AssertionError e) {
            System.out.println("(no promoted apps arrived: is the API stand-in running?)");
        }
        System.out.println("== DashboardActivity\n" + TestSupport.describe(dashboard.getWindow().getDecorView(), ""));
    }
}
