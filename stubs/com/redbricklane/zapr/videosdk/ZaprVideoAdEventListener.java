/*
 * Stand-in for the Zapr SDK, which no registry serves. Like a network with no ad to give:
 * each request ends in its failure callback, posted to the main looper; nothing is ever shown.
 */
package com.redbricklane.zapr.videosdk;

import com.redbricklane.zapr.videosdk.net.VideoAdResponse;

public interface ZaprVideoAdEventListener {
    void onVideoAdError(int errorCode, String message);

    void onResponseReceived(VideoAdResponse response);

    void onAdReady(VideoAdResponse response, String message);

    void onVideoAdStarted();

    void onVideoAdClicked();

    void onVideoAdFinished();

    void onVideoPlayerClosed();
}
