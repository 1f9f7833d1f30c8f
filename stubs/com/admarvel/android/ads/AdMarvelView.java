/*
 * Stand-in for the AdMarvel SDK, which no registry serves. Like a network with no ad to give:
 * each request ends in its failure callback, posted to the main looper; nothing is ever shown.
 */
package com.admarvel.android.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import java.util.Map;

/** A banner view that stays empty. */
public class AdMarvelView extends View {
    private AdMarvelViewListener listener;

    public interface AdMarvelViewListener {
        void onReceiveAd(AdMarvelView view);

        void onFailedToReceiveAd(AdMarvelView view, int errorCode, AdMarvelUtils.ErrorReason reason);

        void onClickAd(AdMarvelView view, String clickUrl);

        void onRequestAd(AdMarvelView view);

        void onExpand(AdMarvelView view);

        void onClose(AdMarvelView view);
    }

    public AdMarvelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(AdMarvelViewListener listener) {
        this.listener = listener;
    }

    public void setEnableFitToScreenForTablets(boolean enable) {
    }

    public void setDisableAnimation(boolean disable) {
    }

    public void requestNewAd(Map<String, Object> targetParams, String partnerId, String siteId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onFailedToReceiveAd(this, 204, AdMarvelUtils.ErrorReason.NO_AD_FOUND);
        });
    }

    public void focus() {
    }

    public void pause(Activity activity) {
    }

    public void resume(Activity activity) {
    }

    public void stop(Activity activity) {
    }

    public void destroy() {
    }
}
