/*
 * Stand-in for the Zapr SDK, which no registry serves. Like a network with no ad to give:
 * each request ends in its failure callback, posted to the main looper; nothing is ever shown.
 */
package com.redbricklane.zapr.videosdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ZaprVideoAd {
    private ZaprVideoAdEventListener listener;

    public ZaprVideoAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setZaprVideoAdEventListener(ZaprVideoAdEventListener listener) {
        this.listener = listener;
    }

    /** The failure is posted, so a listener set right after this call still hears it. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onVideoAdError(204, "No ad");
        });
    }

    public boolean isVideoAdLoaded() {
        return false;
    }

    public void showVideoAd() {
    }

    public void destroy() {
    }
}
