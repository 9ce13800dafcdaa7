// Stand-in for Google Mobile Ads' AdRequest: a request for an ad, made by its Builder. Written from how
// this project calls it.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
