// Stand-in for the unserved Google Mobile Ads SDK (play-services-ads); no ad is ever served.
package com.google.android.gms.ads;

public class AdError {
    /**
     * The arguments are dropped, while the SDK's AdError keeps them for getCode, getMessage and
     * getDomain.
     */
    public AdError(int code, String message, String domain) {
    }
}
