/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves. Like a network with no ad to give:
 * each request ends in its failure callback, posted to the main looper; nothing is ever shown.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
