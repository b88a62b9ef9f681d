/*
 * Receives the result of loading the splash interstitial. A failure sends the user straight to the
 * main screen. A loaded ad is stored in SplashActivity's static field, the main screen is opened
 * with an extra flag saying an ad is ready, and an AdDismissCallback is attached for the ad's
 * later display.
 */
package app.countdown;

import android.content.Intent;

import com.galdavio.usacalendar.Activities.MainActivity;
import com.galdavio.usacalendar.Activities.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        SplashActivity.goToMainActivity(activity);
    }

    @Override
    public void onAdLoaded(final InterstitialAd ad) {
        SplashActivity.interstitialAd = ad;

        // Open the main screen only once, telling it that an ad is ready
        if (!activity.navigatedToMain) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("isadloaded", true);
            activity.startActivity(intent);
            activity.finish();
        }
        // Set even when it is already true, so a later onAdLoaded call skips opening the main
        // screen a second time.
        activity.navigatedToMain = true;
        SplashActivity.interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
    }

    public AdLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
