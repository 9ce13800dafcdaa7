// Stand-in for Google Mobile Ads' AdLoader: no ad is ever served, so every load ends in the listener's
// onAdFailedToLoad, posted to the main thread. Written from how this project calls it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    /** The "no fill" error code of an ad request. */
    private static final int ERROR_CODE_NO_FILL = 3;
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null)
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show (no ads are served).")));
    }

    /**
     * Only the AdListener is kept; the context, ad unit ID and native-ad listener are dropped,
     * unlike the SDK, which uses all three.
     */
    public static class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
