/*
 * Reacts to the splash interstitial's full-screen events. Once the ad shows or is dismissed, the
 * shared static ad in SplashActivity is cleared so it is not reused. Dismissal finishes the splash
 * activity held by the owning load callback, and a failed show routes to the main screen instead.
 */
package app.countdown;

import com.galdavio.usacalendar.Activities.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdDismissCallback extends FullScreenContentCallback {
    public final AdLoadCallback owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        SplashActivity.interstitialAd = null;
        owner.activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        SplashActivity.goToMainActivity(owner.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        SplashActivity.interstitialAd = null;
    }

    public AdDismissCallback(AdLoadCallback owner) {
        this.owner = owner;
    }
}
