// Stand-in for the unserved Google Mobile Ads SDK (play-services-ads); no ad is ever served.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
