/*
 * Stand-in for the AdMarvel SDK, which no registry serves. Like a network with no ad to give:
 * each request ends in its failure callback, posted to the main looper; nothing is ever shown.
 */
package com.admarvel.android.ads;

import android.content.Context;
import java.util.Map;

public class AdMarvelUtils {

    public enum SDKAdNetwork { ADMARVEL }

    public enum ErrorReason { NO_AD_FOUND }

    public static void initialize(Context context, Map<SDKAdNetwork, String> publisherIds) {
    }

    public static void uninitialize(Context context) {
    }

    public static void enableLogging(boolean enable) {
    }
}
