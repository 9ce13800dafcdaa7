// Stand-in for Google Mobile Ads' AdListener: the ad callbacks, empty unless overridden. Written from
// how this project calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdLoaded() {
    }
}
