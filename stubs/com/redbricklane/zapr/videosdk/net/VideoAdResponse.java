/*
 * Stand-in for the Zapr SDK, which no registry serves. Like a network with no ad to give:
 * each request ends in its failure callback, posted to the main looper; nothing is ever shown.
 */
package com.redbricklane.zapr.videosdk.net;

public class VideoAdResponse {
}
