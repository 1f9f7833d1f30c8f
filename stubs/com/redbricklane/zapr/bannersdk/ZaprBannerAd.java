/*
 * Stand-in for the Zapr SDK, which no registry serves. Like a network with no ad to give:
 * each request ends in its failure callback, posted to the main looper; nothing is ever shown.
 */
package com.redbricklane.zapr.bannersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/** A banner view that stays empty. */
public class ZaprBannerAd extends View {
    private ZaprBannerAdEventListener listener;

    public ZaprBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setBannerAdEventListener(ZaprBannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onFailedToLoadBannerAd(204, "No ad");
        });
    }

    public void destroy() {
    }
}
