// Stand-in for the unserved Google Mobile Ads SDK (play-services-ads); no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that never fills: it takes no space and loadAd requests nothing. */
public final class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
