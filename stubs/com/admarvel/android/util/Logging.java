/*
 * Stand-in for the AdMarvel SDK, which no registry serves. Like a network with no ad to give:
 * each request ends in its failure callback, posted to the main looper; nothing is ever shown.
 */
package com.admarvel.android.util;

import android.util.Log;

public class Logging {

    public static void log(String message) {
        Log.d("AdMarvel", message);
    }
}
