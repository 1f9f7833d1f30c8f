/*
 * Checks how Game chooses among its banner views, when the battery interstitial requests fire, and
 * what targeting values reach the ads. Each test sets the device through Start, lets Game's
 * interval timer tick once on its own, then cancels it and drives every later tick by hand with
 * tick(). The ad classes in stubs answer every request with a failure posted to the main looper,
 * so each tick is followed by idling that looper before anything is asserted.
 */
package abdelrahman.hangmangame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import com.admarvel.android.ads.AdMarvelView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Game's banners, the battery interstitials and the ad targeting. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

  /** Builds a Game and waits for the timer's first tick, then stops the timer. */
  private static Game gameAfterFirstTick() throws InterruptedException {
    Game game = Robolectric.buildActivity(Game.class).setup().get();
    // Polls at most 500 times at 10 ms, about five seconds, because the timer runs on its own
    // thread; a non-null mBannerAd is taken as the sign that the first tick has run.
    for (int k = 0; k < 500 && game.mBannerAd == null; k++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // From here on tick() is the only source of ticks, so each countdown moves exactly one step
    // per call.
    game.requestIntervalTimer.cancel();
    shadowOf(Looper.getMainLooper()).idle();
    return game;
  }

  /** One more 30 s tick of the timer. */
  private static void tick(TestingAdmobActivity activity) throws Exception {
    // getDeclaredField searches only TestingAdmobActivity itself, not Game, so TimerRunnable must
    // be declared there.
    Field runnable = TestingAdmobActivity.class.getDeclaredField("TimerRunnable");
    runnable.setAccessible(true);
    ((Runnable) runnable.get(activity)).run();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void failedBannersFallBackToAdMob() throws Exception {
    Start.device(80, 0);
    Game game = gameAfterFirstTick();
    View zapr = game.findViewById(R.id.zaprAdView);
    View adMarvel = game.findViewById(R.id.adView2);
    View adMob = game.findViewById(R.id.adView1);
    assertEquals(View.GONE, zapr.getVisibility());
    assertEquals(View.GONE, adMarvel.getVisibility());
    assertEquals(View.VISIBLE, adMob.getVisibility());

    for (Runnable fallback : new Runnable[] {game::Admob, game::AdmobOnly}) {
      adMob.setVisibility(View.GONE);
      adMarvel.setVisibility(View.VISIBLE);
      fallback.run();
      assertEquals(View.VISIBLE, adMob.getVisibility());
      assertEquals(View.GONE, adMarvel.getVisibility());
    }

    // A received AdMarvel banner destroys the others; later ticks leave them alone.
    Field listener = AdMarvelView.class.getDeclaredField("listener");
    listener.setAccessible(true);
    ((AdMarvelView.AdMarvelViewListener) listener.get(adMarvel)).onReceiveAd(game.adMarvelView2);
    tick(game);
    assertEquals(View.VISIBLE, adMarvel.getVisibility());
    assertEquals(View.GONE, adMob.getVisibility());
  }

  @Test
  public void batteryInterstitialsAreThrottledByTheCounters() throws Exception {
    Start.device(40, 0);
    TestingAdmobActivity activity = gameAfterFirstTick();
    assertEquals(2, activity.lowBatteryCountdown);
    tick(activity);
    // Second tick at 40%: the low-battery request is made.
    assertEquals(8, activity.lowBatteryCountdown);
    assertEquals(4, activity.chargingCountdown);

    // Replacing the sticky broadcast puts the device on AC power at 80%; chargingCountdown is
    // expected to fall by one per tick, 4, 3, 2.
    Start.battery(80, BatteryManager.BATTERY_PLUGGED_AC);
    tick(activity);
    tick(activity);
    assertEquals(2, activity.chargingCountdown);
    tick(activity);
    // Charging: the request comes once chargingCountdown reaches 1, and pushes lowBatteryCountdown
    // back by three ticks.
    assertEquals(8, activity.chargingCountdown);
    assertEquals(8, activity.lowBatteryCountdown);

    Start.battery(20, 0);
    // Setting the counter to 2 makes the next tick at 20% the one that requests; that request is
    // expected to raise chargingCountdown from 8 to 10 as well.
    activity.lowBatteryCountdown = 2;
    tick(activity);
    assertEquals(8, activity.lowBatteryCountdown);
    assertEquals(10, activity.chargingCountdown);
  }

  @Test
  public void targetingCarriesCarrierLanguageAndLocation() throws Exception {
    Application app = Start.device(80, 0);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(31.95);
    location.setLongitude(35.93);
    // Start.device granted the location permission, so MyLocationListener can read this fix;
    // GEOLOCATION is expected as latitude and longitude joined by a comma.
    shadowOf(app.getSystemService(LocationManager.class))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

    Game game = gameAfterFirstTick();
    assertEquals("31.95,35.93", game.targetParams.get("GEOLOCATION"));
    assertTrue(game.targetParams.containsKey("CARRIER"));
    assertTrue(game.targetParams.containsKey("LANGUAGE"));

    Result result = Robolectric.buildActivity(Result.class).setup().get();
    assertEquals("31.95,35.93", result.targetParams.get("GEOLOCATION"));
  }
}
