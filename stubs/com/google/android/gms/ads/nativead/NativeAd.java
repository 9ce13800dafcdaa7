// Stand-in for Google Mobile Ads' NativeAd: only its load listener is reached, since no ad is ever
// served. Written from how this project calls it.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
