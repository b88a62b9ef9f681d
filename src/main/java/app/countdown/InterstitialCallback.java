/*
 * Closes the owning activity's loading dialog on each full-screen event of an interstitial: when
 * it shows, fails to show or is dismissed. The owner's progressDialog must already exist;
 * showInterstitialAd creates it before loading.
 */
package app.countdown;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {
    public final BaseAdActivity owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.progressDialog.dismiss();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.progressDialog.dismiss();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.progressDialog.dismiss();
    }

    public InterstitialCallback(BaseAdActivity owner) {
        this.owner = owner;
    }
}
