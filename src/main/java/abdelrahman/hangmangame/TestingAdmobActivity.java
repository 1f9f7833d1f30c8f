/*
 * This activity shows banner ads from three SDKs through a fallback chain and requests AdMarvel
 * interstitials according to battery state. SetupAds starts a timer that posts TimerRunnable to
 * the UI thread every REQUEST_INTERVAL. Each run calls SAds, which reloads the Zapr banner and
 * rebuilds the targeting map and the AdMarvel banner listener. A Zapr failure requests an AdMarvel
 * banner, and an AdMarvel failure falls back to AdMob. The runnable then reads the battery and
 * counts down before each interstitial request, and the lifecycle methods pause, resume, stop or
 * tear down the AdMarvel view and the timer.
 */
package abdelrahman.hangmangame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;

import com.admarvel.android.ads.AdMarvelActivity;
import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelVideoActivity;
import com.admarvel.android.ads.AdMarvelView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.redbricklane.zapr.bannersdk.ZaprBannerAd;
import com.redbricklane.zapr.bannersdk.ZaprBannerAdEventListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TestingAdmobActivity extends Activity implements ZaprBannerAdEventListener {


    /**
     * Assigned from the layout by SAds. Admob and the AdMarvel listener read this field and
     * adMarvelView2, so both need SAds to have run first.
     */
    AdView adView;
    AdRequest adRequest;
    String partnerId = "YOUR_ADMARVEL_PARTNER_ID";
    String siteId = "YOUR_ADMARVEL_SITE_ID";
    String interstitialSiteId50 = "YOUR_ADMARVEL_INTERSTITIAL_SITE_ID_50";
    String interstitialSiteId30 = "YOUR_ADMARVEL_INTERSTITIAL_SITE_ID_30";
    String interstitialSiteIdcharge = "YOUR_ADMARVEL_INTERSTITIAL_SITE_ID_CHARGE";
    private AdMarvelInterstitialAds adMarvelInterstitialAds;
    private AdMarvelActivity adMarvelActivity = null;
    private AdMarvelVideoActivity adMarvelVideoActivity = null;
    AdMarvelView adMarvelView2;
    double lat, lon;
    Map<String, Object> targetParams;
    Timer requestIntervalTimer;
    final int REQUEST_INTERVAL = 30000; //Request Interval in milli seconds
    ZaprBannerAd mBannerAd;
    /**
     * bannersDestroyed is set to true only in onReceiveAd and is never reset here. Once set, Zapr
     * and AdMob banners are not loaded again for the life of the activity.
     */
    int lowBatteryCountdown = 3, chargingCountdown = 3;
    boolean bannersDestroyed = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The coordinates are copied into primitives here, so later changes in the listener reach
        // the targeting map only when SAds reads them again.
        MyLocationListener locationListener = new MyLocationListener(this);
        lat = locationListener.latitude;
        lon = locationListener.longitude;

        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();


        String lan = Locale.getDefault().getDisplayLanguage();

        AdMarvelUtils.initialize(this, null);
        AdMarvelUtils.enableLogging(true);
        // This map sends coordinates as Double values under Longitude and Latitude. The first SAds
        // run replaces the whole map with one that uses a single GEOLOCATION string instead.
        targetParams = new HashMap<String, Object>();
        targetParams.put("CARRIER", carrierName);
        targetParams.put("CATEGORY", "Games_Puzzle");
        targetParams.put("LANGUAGE", lan);
        targetParams.put("Longitude", lon);
        targetParams.put("Latitude", lat);

        // One interstitial object, tied to the application context, is created here and reused by
        // every request the timer makes.
        adMarvelInterstitialAds = new AdMarvelInterstitialAds(this.getApplicationContext(), 0, 7499117, 0x0000FF00, 0);
        adMarvelInterstitialAds.setListener(new AdMarvelInterstitialAds.AdMarvelInterstitialAdListener() {
            @Override
            public void onRequestInterstitialAd(AdMarvelInterstitialAds ads) {

            }

            @Override
            public void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, AdMarvelInterstitialAds ads, AdMarvelAd ad) {
                // Each received interstitial is displayed at once over this activity, so a request
                // leads straight to an ad on screen.
                ads.displayInterstitial(TestingAdmobActivity.this, sdkAdNetwork, partnerId, ad);
            }

            @Override
            public void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, AdMarvelInterstitialAds ads, int errorCode, AdMarvelUtils.ErrorReason errorType) {
            }

            @Override
            public void onCloseInterstitialAd(AdMarvelInterstitialAds ads) {

            }

            @Override
            public void onAdmarvelActivityLaunched(AdMarvelActivity activity, AdMarvelInterstitialAds ads) {

            }

            @Override
            public void onAdMarvelVideoActivityLaunched(AdMarvelVideoActivity videoActivity, AdMarvelInterstitialAds ads) {

            }

            @Override
            public void onClickInterstitialAd(String clickURL, AdMarvelInterstitialAds ads) {

            }

            @Override
            public void onInterstitialDisplayed(AdMarvelInterstitialAds ads) {

            }


        });

    }

    // lowBatteryCountdown and chargingCountdown throttle the low-battery and charging interstitials
    private Runnable TimerRunnable = new Runnable() {
        public void run() {

            // SAds runs first, so the interstitial requests below use the targeting map it has
            // just rebuilt.
            SAds();
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Passing a null receiver returns the sticky ACTION_BATTERY_CHANGED intent without
            // registering anything, so nothing needs unregistering.
            Intent batteryStatus = registerReceiver(null, ifilter);
            // The level is compared directly against 30 and 50. If the extra is missing, the
            // default of 100 matches neither low-battery branch, and the status default of -1
            // matches neither charging state.
            int perc = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
            int chargeState = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Both counters drop on every tick, whatever the battery state is, so they can fall
            // below 1 while their condition does not hold.
            lowBatteryCountdown--;
            chargingCountdown--;

            // Starting from 3, the counters reach 2 on the first tick and 1 on the second. At 40
            // percent battery the second tick requests the 50 site, sets lowBatteryCountdown to 8
            // and raises chargingCountdown from 1 to 4, so a charging ad cannot follow on that
            // same tick.
            if (perc > 30 && perc <= 50 && lowBatteryCountdown <= 1) {

                adMarvelInterstitialAds.requestNewInterstitialAd(getApplicationContext(), targetParams, partnerId, interstitialSiteId50);
                // After a reset to 8, a branch fires again when the counter reaches 1, which is
                // seven ticks later, or 210 seconds at a 30000 ms interval.
                lowBatteryCountdown = 8;
                chargingCountdown += 3;
            } else if (perc <= 30 && lowBatteryCountdown <= 1) {
                adMarvelInterstitialAds.requestNewInterstitialAd(getApplicationContext(), targetParams, partnerId, interstitialSiteId30);
                lowBatteryCountdown = 8;
                chargingCountdown += 3;
            }

            // Charging and full are treated the same. When this fires it pushes the low-battery
            // interstitial back by three ticks in the same way.
            if ((chargeState == BatteryManager.BATTERY_STATUS_CHARGING && chargingCountdown <= 1) ||
                    (chargeState == BatteryManager.BATTERY_STATUS_FULL && chargingCountdown <= 1)) {

                adMarvelInterstitialAds.requestNewInterstitialAd(getApplicationContext(), targetParams, partnerId, interstitialSiteIdcharge);
                chargingCountdown = 8;
                lowBatteryCountdown += 3;
            }


        }

    };

    public void SetupAds() {
        adRequest = new AdRequest.Builder()
                .build();

        // A new Timer is created on each call. onDestroy cancels only the one held in this field.
        requestIntervalTimer = new Timer();

        // A delay of 0 makes the first tick run at once, which loads the first banners without
        // waiting a full interval.
        requestIntervalTimer.schedule(
                new TimerTask() {
                    public void run() {
                        // TimerTask runs on the timer's background thread, and TimerRunnable
                        // touches views, so the work is posted to the UI thread.
                        runOnUiThread(TimerRunnable);
                    }
                }, 0, REQUEST_INTERVAL);


    }


    /**
     * Does the same as the AdMarvel failure fallback but leaves the Zapr banner's visibility
     * unchanged. It loads the adRequest field built in SetupAds.
     */
    public void Admob() {

        Log.e("TAAAAAAAAAAG", "onFailedTOReceive");
        adMarvelView2.setVisibility(View.GONE);
        if (!bannersDestroyed && adView.getVisibility() == View.GONE) {
            adView.setVisibility(View.VISIBLE);
            adView.loadAd(adRequest);
        }

    }

    public void AdmobOnly() {

        adMarvelView2 = findViewById(R.id.adView2);
        adMarvelView2.setVisibility(View.GONE);
        // The local adView and adRequest shadow the fields, so this call leaves the fields that
        // the fallback paths use unchanged.
        AdView adView = findViewById(R.id.adView1);
        adView.setVisibility(View.VISIBLE);

        AdRequest adRequest = new AdRequest.Builder()

                .build();

        adView.loadAd(adRequest);

    }

    /**
     * Reloads the Zapr banner, rebuilds the targeting map and the AdMarvel listener. After an
     * AdMarvel banner was received, the destroyed Zapr banner is not loaded again.
     */
    public void SAds() {

        // SAds runs on every timer tick, so the Zapr banner is reloaded every interval until
        // bannersDestroyed is set.
        mBannerAd = findViewById(R.id.zaprAdView);
        mBannerAd.setAdUnitId("YOUR_ZAPR_AD_UNIT_ID");
        mBannerAd.setBannerAdEventListener(this);
        // SAds requests no AdMarvel banner itself. An AdMarvel request is made only from
        // onFailedToLoadBannerAd when Zapr fails.
        if (!bannersDestroyed)
            mBannerAd.loadAd();

        adView = findViewById(R.id.adView1);

        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName = manager.getNetworkOperatorName();


        String lan = Locale.getDefault().getDisplayLanguage();


        MyLocationListener locationListener = new MyLocationListener(this);
        lat = locationListener.latitude;
        lon = locationListener.longitude;
        Log.i("Latitude", String.valueOf(lat));
        Log.i("Longitude", String.valueOf(lon));

        // Initialization runs again on every tick, as well as once in onCreate.
        AdMarvelUtils.initialize(this, null);
        targetParams = new HashMap<String, Object>();

        targetParams.put("CARRIER", carrierName);
        targetParams.put("CATEGORY", "Games_Puzzle");
        targetParams.put("LANGUAGE", lan);
        // For example, a latitude of 30.0 and a longitude of 31.2 give the value "30.0,31.2".
        targetParams.put("GEOLOCATION", String.valueOf(lat) + "," + String.valueOf(lon));

        adMarvelView2 = findViewById(R.id.adView2);
        adMarvelView2.setEnableFitToScreenForTablets(true);
        adMarvelView2.setDisableAnimation(false);

        // Setting a new listener on each tick replaces the one set on the previous tick.
        adMarvelView2.setListener(new AdMarvelView.AdMarvelViewListener() {
            @Override
            public void onReceiveAd(AdMarvelView adMarvelView) {
                // Once AdMarvel delivers, it becomes the only banner shown. The AdMob and Zapr
                // views are destroyed, not just hidden, and are not loaded again.
                bannersDestroyed = true;
                adMarvelView.focus();
                Log.e("TAAAAAAAAAAG", "onReceive");
                adView.setVisibility(View.GONE);
                mBannerAd.setVisibility(View.GONE);
                adMarvelView2.setVisibility(View.VISIBLE);
                adView.destroy();
                mBannerAd.destroy();

            }

            @Override
            public void onFailedToReceiveAd(AdMarvelView adMarvelView, int errorCode, AdMarvelUtils.ErrorReason errorType) {
                Log.e("TAAAAAAAAAAG", "onFailedTOReceive");
                adMarvelView2.setVisibility(View.GONE);
                mBannerAd.setVisibility(View.GONE);
                // If AdMarvel fails, AdMob is the fallback. AdMob only loads when it is hidden and
                // not destroyed, so an AdMob banner already showing is not reloaded.
                if(!bannersDestroyed && adView.getVisibility()== View.GONE){
                    adView.setVisibility(View.VISIBLE);
                    adView.loadAd(adRequest);
                }

            }

            @Override
            public void onClickAd(AdMarvelView adMarvelView, String s) {

            }

            @Override
            public void onRequestAd(AdMarvelView adMarvelView) {

            }

            @Override
            public void onExpand(AdMarvelView adMarvelView) {

            }

            @Override
            public void onClose(AdMarvelView adMarvelView) {

            }

        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();


        // adView stays null if SAds never ran, so the check avoids calling destroy on nothing.
        if (adView != null) {
            adView.destroy();
        }

        // Cancelling stops any further ticks from posting TimerRunnable to a destroyed activity.
        // Setting the field to null makes a second teardown skip this block.
        if (requestIntervalTimer != null) {
            requestIntervalTimer.cancel();
            requestIntervalTimer.purge();
            requestIntervalTimer = null;
        }

        // The AdMarvel view is destroyed before the SDK is uninitialized on the next line.
        AdMarvelView adMarvelView2 = findViewById(R.id.adView2);
        if (adMarvelView2 != null)
            adMarvelView2.destroy();
        AdMarvelUtils.uninitialize(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Any exception is swallowed, for example a NullPointerException if the layout has no
        // adView2. onStop uses a null check for the same case.
        try {
            AdMarvelView adMarvelView2 = findViewById(R.id.adView2);
            adMarvelView2.pause(this);
        } catch (Exception e) {

        }
    }


    public void onStop() {
        super.onStop();
        AdMarvelView adMarvelView2 = findViewById(R.id.adView2);
        if (adMarvelView2 != null)
            adMarvelView2.stop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            AdMarvelView adMarvelView2 = findViewById(R.id.adView2);
            adMarvelView2.resume(this);
        } catch (Exception e) {

        }


    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdLoaded() {

        // The AdMarvel failure path hides the Zapr view, so a later successful Zapr load shows it
        // again here.
        if ( mBannerAd.getVisibility()== View.GONE) {
            mBannerAd.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onFailedToLoadBannerAd(int errorCode, String message) {
        Log.e("TAAAAAAAAAAG", "Zaper Banner FailedToLoad");
        // If the Zapr banner fails, AdMarvel is tried next, with the map that SAds built.
        adMarvelView2.requestNewAd(targetParams,partnerId,siteId);
    }
}
