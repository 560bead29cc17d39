/*
 * Shows the splash layout and logs the screen name. After a 3000 ms delay, a Handler created on
 * the main thread runs SplashNavigator with this activity.
 */
package com.app.tattto;

import android.os.Bundle;
import android.os.Handler;

import com.tattoomyphoto.lembark.R;

public class SplashActivity extends BaseActivity {

    private void openMainAfterDelay() {
        new Handler().postDelayed(new SplashNavigator(this), 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        openMainAfterDelay();
        logEvent(getLocalClassName(), null);
    }
}
