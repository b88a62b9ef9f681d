/*
 * Sizes and loads an anchored adaptive banner the first time its container reports a layout pass.
 * The listener is never removed, so the activity's shared bannerSized flag is what stops later
 * layout passes from reloading the ad.
 */
package app.countdown;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseAdActivity activity;
    public final AdView banner;
    public final FrameLayout layout;

    @Override
    public void onGlobalLayout() {
        if (!activity.bannerSized) {
            // Set before the ad is requested, so a layout pass caused by the new banner itself
            // cannot trigger a second load.
            activity.bannerSized = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Use the container width, or the screen width while the container is not laid out yet
            float adWidthPixels = layout.getWidth();
            // Pixels are converted to a density-independent width. For example, a 1080 px
            // container at density 2.75 gives 392.7, which the cast truncates to 392.
            int adWidth = (int) ((adWidthPixels == 0.0F ? outMetrics.widthPixels : adWidthPixels) / outMetrics.density);
            AdSize adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth);
            banner.setAdSize(adSize);
            banner.loadAd(adRequest);
        }
    }

    public BannerLayoutListener(BaseAdActivity activity, AdView banner, FrameLayout layout) {
        this.activity = activity;
        this.banner = banner;
        this.layout = layout;
    }
}
