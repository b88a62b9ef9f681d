/*
 * Runs after the splash delay. It moves on to the main screen through SplashActivity's shared
 * navigation method, then removes any still-pending posts of itself from the handler.
 */
package app.countdown;

import android.os.Handler;

import com.galdavio.usacalendar.Activities.SplashActivity;

public class SplashDelayRunnable implements Runnable {
    public final SplashActivity activity;
    public final Handler handler;

    public SplashDelayRunnable(SplashActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        SplashActivity.goToMainActivity(activity);
        handler.removeCallbacks(this);
    }
}
