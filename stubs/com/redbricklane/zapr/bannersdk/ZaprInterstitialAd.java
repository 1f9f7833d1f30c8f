/*
 * Stand-in for the Zapr SDK, which no registry serves. Like a network with no ad to give:
 * each request ends in its failure callback, posted to the main looper; nothing is ever shown.
 */
package com.redbricklane.zapr.bannersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ZaprInterstitialAd {
    private ZaprInterstitialAdEventListener listener;

    public ZaprInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setInterstitialAdEventListener(ZaprInterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onFailedToLoadInterstitialAd(204, "No ad");
        });
    }

    public void showInterstitialAd() {
    }
}
