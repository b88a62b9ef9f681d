// Stand-in for the unserved Google Mobile Ads SDK (play-services-ads); no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** The stand-in's size carries nothing, since no banner ever fills. */
    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
