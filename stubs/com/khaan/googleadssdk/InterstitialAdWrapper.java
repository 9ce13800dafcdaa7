// Stand-in for the Google Ads SDK wrapper's interstitial ad (com.khaan.googleadssdk): no ad is ever
// served, so it never reports loaded and Show does nothing. Written from how this project calls it.
package com.khaan.googleadssdk;

import anywheresoftware.b4a.BA;

public class InterstitialAdWrapper {
    public void Initialize(BA ba, String eventName) {
    }

    /** Serves no ad: the interstitial stays not loaded. */
    public void LoadAd(String adUnitId) {
    }

    public boolean IsLoaded() {
        return false;
    }

    /** Shows nothing: there is never a loaded ad. */
    public void Show() {
    }
}
