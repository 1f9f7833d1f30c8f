/*
 * Shows the end-of-round screen of a hangman game. It reads from the launching intent whether the
 * player won and what the target word was, then shows a matching image and plays one of five
 * random win or lose clips; on a win it also reveals and shakes a hint button. A ten-second
 * countdown hides the continue button while ad networks are tried in a chain: the Zapr video ad
 * first, then a Zapr interstitial, then AdMarvel, then AdMob. The shared checkAD flag is raised
 * only when AdMarvel fails, so the countdown's end shows the AdMob ad only in that case.
 * Otherwise, or when a Zapr or AdMob interstitial closes, the counter is hidden and the continue
 * button appears; Continue then finishes the activity.
 */
package abdelrahman.hangmangame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.admarvel.android.ads.AdMarvelActivity;
import com.admarvel.android.ads.AdMarvelAd;
import com.admarvel.android.ads.AdMarvelInterstitialAds;
import com.admarvel.android.ads.AdMarvelUtils;
import com.admarvel.android.ads.AdMarvelVideoActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.redbricklane.zapr.bannersdk.ZaprInterstitialAd;
import com.redbricklane.zapr.bannersdk.ZaprInterstitialAdEventListener;
import com.redbricklane.zapr.videosdk.ZaprVideoAd;
import com.redbricklane.zapr.videosdk.ZaprVideoAdEventListener;
import com.redbricklane.zapr.videosdk.net.VideoAdResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The activity registers itself as the listener for the Zapr interstitial and Zapr video ads, so
 * their callbacks below drive the first steps of the ad chain.
 */
public class Result extends Activity implements AdMarvelInterstitialAds.AdMarvelInterstitialAdListener, ZaprInterstitialAdEventListener, ZaprVideoAdEventListener {
    Bundle extras;
    String WantedWord = "";
    /**
     * Stays false when the intent carries no extras, so a screen opened without them takes the
     * lose branch and shows an empty word.
     */
    boolean Win = false;
    private MediaPlayer mp;
    Button continueButton;
    private TextView counterm;
    /**
     * Kept as a field so onDestroy can cancel it and onFinish can cancel itself.
     */
    private CountDownTimer mCountDown;
    private InterstitialAd mInterstitial;
    ZaprInterstitialAd mInterstitialAd;
    ZaprVideoAd VInterstitialAd;
    String interstitialSiteId = "YOUR_ADMARVEL_SITE_ID";
    String partnerId = "YOUR_ADMARVEL_PARTNER_ID";
    Map<String, Object> targetParams;
    private AdMarvelInterstitialAds adMarvelInterstitialAds;
    private AdMarvelActivity adMarvelActivity = null;
    private AdMarvelVideoActivity adMarvelVideoActivity = null;
    /**
     * Set true only by the AdMarvel failure handler, meaning AdMob is the network left to show;
     * every Zapr success path sets it back to false.
     */
    boolean checkAD = false;
    /**
     * lat and lon are read once when the screen is created and only feed the GEOLOCATION targeting
     * value.
     */
    double lat;
    double lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);

        // The coordinates are copied right after the listener is built, so they hold whatever
        // values it has at construction time.
        MyLocationListener locationListener = new MyLocationListener(this);
        lat = locationListener.latitude;
        lon = locationListener.longitude;
        counterm = findViewById(R.id.counterm);
        continueButton = findViewById(R.id.Continue);
        // Create the interstitial.
        mInterstitialAd = new ZaprInterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ZAPR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.setInterstitialAdEventListener(this);

        VInterstitialAd = new ZaprVideoAd(this);

        VInterstitialAd.setAdUnitId("YOUR_ZAPR_VIDEO_AD_UNIT_ID");
        // Starts the ad chain. The result arrives in onAdReady, which shows the video or falls
        // back to the Zapr interstitial, or in onVideoAdError, which also falls back.
        VInterstitialAd.loadAd();
        VInterstitialAd.setZaprVideoAdEventListener(this);

        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");

        final Button imgHint = findViewById(R.id.imgHint);
        imgHint.setVisibility(View.INVISIBLE);
        Typeface myFont = Typeface.createFromAsset(getAssets(), "fonts/a.ttf");
        Typeface buttonFont = Typeface.createFromAsset(getAssets(), "fonts/b.ttf");

        TextView hint = findViewById(R.id.textView1);
        TextView txtTime = findViewById(R.id.textView2);
        hint.setTypeface(myFont);
        continueButton.setTypeface(buttonFont);
        txtTime.setTypeface(buttonFont);

        // Runs for 10000 ms and ticks every 1000 ms, so the counter steps down roughly once a
        // second before onFinish decides between an ad and the continue button.
        mCountDown = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9400 ms left is shown as 9.
                counterm.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                mCountDown.cancel();
                // Both conditions are needed: checkAD says AdMob is the fallback in use, and
                // isLoaded guards against the request still being pending. If either fails, the
                // button is revealed at once.
                if (checkAD && mInterstitial.isLoaded())
                    mInterstitial.show();
                else {
                    counterm.setVisibility(View.INVISIBLE);
                    continueButton.setVisibility(View.VISIBLE);
                }
            }
        }.start();

        // Closing the AdMob ad reveals the continue button, the same end state as the no-ad branch
        // of onFinish.
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                counterm.setVisibility(View.INVISIBLE);
                continueButton.setVisibility(View.VISIBLE);

            }
        });

        // The network operator name becomes the CARRIER targeting value for AdMarvel requests.
        final TelephonyManager tm =  (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        String carrierName =  tm.getNetworkOperatorName();
        // An empty publisher map is passed, so no per-network publisher ids are supplied at
        // initialization.
        Map<AdMarvelUtils.SDKAdNetwork, String> publisherIds = new HashMap<AdMarvelUtils.SDKAdNetwork, String>();
        AdMarvelUtils.initialize(this, publisherIds);

        AdMarvelUtils.enableLogging(true);
        targetParams = new HashMap<String, Object>();
        targetParams.put("CARRIER", carrierName);
        targetParams.put("CATEGORY", "GAME");
        targetParams.put("LANGUAGE", "Arabic");
        // Joined as "lat,lon", for example 30.1 and 31.2 become "30.1,31.2".
        targetParams.put("GEOLOCATION", String.valueOf(lat) + "," + String.valueOf(lon));
        AdMarvelUtils.enableLogging(true);
        adMarvelInterstitialAds = new AdMarvelInterstitialAds(this.getApplicationContext());

        adMarvelInterstitialAds.setListener(this);
        // This anonymous listener holds the working AdMarvel handlers: a received ad is displayed
        // straight away, and a failure hands over to AdMob.
        adMarvelInterstitialAds.setListener(new AdMarvelInterstitialAds.AdMarvelInterstitialAdListener() {
            @Override
            public void onRequestInterstitialAd(AdMarvelInterstitialAds adMarvelInterstitialAds) {
                Log.e("TAAAAAAAAAAG","ONREQUEST");
            }

            @Override
            public void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, AdMarvelInterstitialAds adMarvelInterstitialAds, int errorCode, AdMarvelUtils.ErrorReason errorReason) {
                Log.e("admarvel", "onFailedToReceiveInterstitialAd; errorCode: " + errorCode + " errorReason: " + errorReason.toString());
                Log.e("TAAAAAAAAAAG","F__TORECIEVE");
                // Raising the flag before loading lets the countdown's onFinish show the AdMob ad
                // if it has finished loading by then.
                checkAD = true;
                mInterstitial.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, AdMarvelInterstitialAds adMarvelInterstitialAds, AdMarvelAd adMarvelAd) {
                // Clears the AdMob fallback so onFinish will not also show an AdMob ad.
                checkAD = false;
                adMarvelInterstitialAds.displayInterstitial(Result.this, sdkAdNetwork, partnerId, adMarvelAd);
            }

            @Override
            public void onClickInterstitialAd(String s, AdMarvelInterstitialAds adMarvelInterstitialAds) {

            }

            @Override
            public void onCloseInterstitialAd(AdMarvelInterstitialAds adMarvelInterstitialAds) {

            }

            @Override
            public void onAdmarvelActivityLaunched(AdMarvelActivity adMarvelActivity, AdMarvelInterstitialAds adMarvelInterstitialAds) {

            }

            @Override
            public void onAdMarvelVideoActivityLaunched(AdMarvelVideoActivity adMarvelVideoActivity, AdMarvelInterstitialAds adMarvelInterstitialAds) {

            }

            @Override
            public void onInterstitialDisplayed(AdMarvelInterstitialAds adMarvelInterstitialAds) {

            }
        });

        // Without extras, Win and WantedWord keep their defaults of false and the empty string.
        if (getIntent().getExtras() != null) {
            extras = getIntent().getExtras();
            Win = extras.getBoolean("Win");
            WantedWord = extras.getString("WantedWord");
        }
        TextView lbl = findViewById(R.id.txtWated);


        lbl.setText(WantedWord);

        if (Win) {
            ImageView img = findViewById(R.id.imgResult);
            img.setImageResource(R.drawable.thankyou);
            imgHint.setVisibility(View.VISIBLE);
            TextView txtHint = findViewById(R.id.txtHint);
            txtHint.setText("\u0644\u0642\u062f \u062d\u0635\u0644\u062a \u0639\u0644\u064a \u0645\u0633\u0627\u0639\u062f\u0629 \u0627\u0636\u0627\u0641\u064a\u0629 !");
            txtHint.setTypeface(myFont);
            // The shake draws attention to the hint button, which is only made visible on a win.
            Animation shake = AnimationUtils.loadAnimation(Result.this, R.anim.shake);
            imgHint.startAnimation(shake);
            Random random = new Random();
            // nextInt(5) returns 0 to 4, so each of the five clips can be chosen and no default
            // case is needed. Each case releases any earlier player before creating a new one.
            switch (random.nextInt(5)) {
                case 0:
                    if (mp != null) {
                        mp.release();
                    }
                    mp = MediaPlayer.create(this, R.raw.win_01);
                    mp.seekTo(0);
                    mp.start();
                    break;
                case 1:
                    if (mp != null) {
                        mp.release();
                    }
                    mp = MediaPlayer.create(this, R.raw.win_02);
                    mp.seekTo(0);
                    mp.start();


                    break;
                case 2:
                    if (mp != null) {
                        mp.release();
                    }
                    mp = MediaPlayer.create(this, R.raw.win_03);
                    mp.seekTo(0);
                    mp.start();

                    break;
                case 3:
                    if (mp != null) {
                        mp.release();
                    }
                    mp = MediaPlayer.create(this, R.raw.win_04);
                    mp.seekTo(0);
                    mp.start();

                    break;
                case 4:
                    if (mp != null) {
                        mp.release();
                    }
                    mp = MediaPlayer.create(this, R.raw.win_05);
                    mp.seekTo(0);
                    mp.start();

                    break;
            }

        } else {
            ImageView img = findViewById(R.id.imgResult);
            img.setImageResource(R.drawable.goodluck);

            // Seeded with the current time, unlike the unseeded generator in the win branch. The
            // pick is again one of five clips in the range 0 to 4.
            Random random = new Random(System.currentTimeMillis());
            switch (random.nextInt(5)) {
                case 0:
                    if (mp != null) {
                        mp.release();
                    }
                    mp = MediaPlayer.create(this, R.raw.lose_1);
                    mp.seekTo(0);
                    mp.start();
                    break;
                case 1:
                    if (mp != null) {
                        mp.release();
                    }
                    mp = MediaPlayer.create(this, R.raw.lose_2);
                    mp.seekTo(0);
                    mp.start();


                    break;
                case 2:
                    if (mp != null) {
                        mp.release();
                    }
                    mp = MediaPlayer.create(this, R.raw.lose_3);
                    mp.seekTo(0);
                    mp.start();
                    break;
                case 3:
                    if (mp != null) {
                        mp.release();
                    }
                    mp = MediaPlayer.create(this, R.raw.lose_4);
                    mp.seekTo(0);
                    mp.start();
                    break;
                case 4:
                    if (mp != null) {
                        mp.release();
                    }
                    mp = MediaPlayer.create(this, R.raw.lose_5);
                    mp.seekTo(0);
                    mp.start();
                    break;
            }
        }


    }


    /**
     * Pairs with AdMarvelUtils.initialize, the countdown, the clip and the video ad created in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from running after the activity is gone and touching its
        // views or showing an ad.
        mCountDown.cancel();
        if (mp != null)
            mp.release();
        AdMarvelUtils.uninitialize(this);
        if(VInterstitialAd != null)
            VInterstitialAd.destroy();
    }

    /**
     * These activity-level AdMarvel callbacks are empty; the AdMarvel logic lives in the anonymous
     * listener set in onCreate.
     */
    @Override
    public void onAdMarvelVideoActivityLaunched(AdMarvelVideoActivity adMarvelVideoActivity, AdMarvelInterstitialAds adMarvelInterstitialAds) {

    }

    @Override
    public void onAdmarvelActivityLaunched(AdMarvelActivity adMarvelActivity, AdMarvelInterstitialAds adMarvelInterstitialAds) {

    }

    @Override
    public void onClickInterstitialAd(String s, AdMarvelInterstitialAds adMarvelInterstitialAds) {

    }

    @Override
    public void onCloseInterstitialAd(AdMarvelInterstitialAds adMarvelInterstitialAds) {

    }

    @Override
    public void onFailedToReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, AdMarvelInterstitialAds adMarvelInterstitialAds, int i, AdMarvelUtils.ErrorReason errorReason) {

    }

    @Override
    public void onInterstitialDisplayed(AdMarvelInterstitialAds adMarvelInterstitialAds) {

    }

    @Override
    public void onReceiveInterstitialAd(AdMarvelUtils.SDKAdNetwork sdkAdNetwork, AdMarvelInterstitialAds adMarvelInterstitialAds, AdMarvelAd adMarvelAd) {

    }

    @Override
    public void onRequestInterstitialAd(AdMarvelInterstitialAds adMarvelInterstitialAds) {

    }

    /**
     * The View parameter matches the signature Android uses for click handlers declared in layout
     * XML. Finishing returns the user to the activity beneath this one.
     */
    public void Continue(View v) {

        Intent intent = getIntent();
        // Asks for no transition animation, and the intent flag adds the same request.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

    }

    @Override
    public void onInterstitialAdLoaded() {
        Log.e("ZAAAAAAA","Receive");
        // Clears the AdMob fallback before showing, so the countdown's end cannot stack a second
        // ad on top.
        checkAD = false;
        mInterstitialAd.showInterstitialAd();
    }

    @Override
    public void onInterstitialAdShown() {

    }

    @Override
    public void onInterstitialAdClicked() {

    }

    /**
     * Closing the Zapr interstitial ends the ad step the same way an AdMob close does, by swapping
     * the counter for the continue button.
     */
    @Override
    public void onInterstitialAdClosed() {
        counterm.setVisibility(View.INVISIBLE);
        continueButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailedToLoadInterstitialAd(int i, String s) {
        Log.e("ZAAAAAAA","onFailedTOReceive");
        // Third step of the chain. It reuses the carrier, category, language and location
        // targeting built in onCreate.
        adMarvelInterstitialAds.requestNewInterstitialAd(this.getApplicationContext(),targetParams,partnerId,interstitialSiteId);


    }
    @Override
    public void onVideoAdError(int i, String s) {
        Log.e("ZAAAAAAA","VideoFailedTOReceive");
        // A video failure moves on to the Zapr interstitial, whose result arrives in
        // onInterstitialAdLoaded or onFailedToLoadInterstitialAd.
        mInterstitialAd.loadInterstitialAd();
    }

    @Override
    public void onResponseReceived(VideoAdResponse videoAdResponse) {

    }

    @Override
    public void onAdReady(VideoAdResponse videoAdResponse, String s) {
        // Even when the ready callback fires, the video is shown only if the SDK reports it
        // loaded; otherwise the chain moves on to the Zapr interstitial.
        if(VInterstitialAd.isVideoAdLoaded()){
            checkAD = false;
            VInterstitialAd.showVideoAd();
        }
        else {
            mInterstitialAd.loadInterstitialAd();
            checkAD = false;
        }

    }

    @Override
    public void onVideoAdStarted() {

    }

    @Override
    public void onVideoAdClicked() {

    }

    @Override
    public void onVideoAdFinished() {

    }

    @Override
    public void onVideoPlayerClosed() {

    }

}
