package abdelrahman.hangmangame;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start, run alone by the README's start command. Under Robolectric it plays the device's part
 * (battery, media, location permission), opens the launcher activity through its launcher intent,
 * taps its Play button, and prints each screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

  /** The device's part: a battery at the given level and plug, playable media, location allowed. */
  static Application device(int batteryLevel, int plugged) {
    Application app = battery(batteryLevel, plugged);
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION);
    return app;
  }

  /**
   * The sticky battery broadcast that a device keeps; a new one replaces the last. A plugged
   * battery reports that it is charging.
   */
  static Application battery(int batteryLevel, int plugged) {
    Application app = RuntimeEnvironment.getApplication();
    app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, batteryLevel)
        .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
        .putExtra(BatteryManager.EXTRA_STATUS, plugged == 0
            ? BatteryManager.BATTERY_STATUS_DISCHARGING : BatteryManager.BATTERY_STATUS_CHARGING));
    return app;
  }

  @Test
  public void start() throws Exception {
    Application app = device(80, 0);
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity home = open(launcher);
    home.findViewById(R.id.btnPlay).performClick();
    open(shadowOf(home).getNextStartedActivity());
  }

  private static Activity open(Intent intent) throws Exception {
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    StringBuilder texts = new StringBuilder();
    collect(activity.getWindow().getDecorView(), texts);
    System.out.println("Showing " + type.getSimpleName() + ":" + texts);
    return activity;
  }

  private static void collect(View view, StringBuilder texts) {
    if (view.getVisibility() != View.VISIBLE)
      return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0)
      texts.append(" [").append(((TextView) view).getText()).append(']');
    if (view instanceof ViewGroup)
      for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++)
        collect(((ViewGroup) view).getChildAt(k), texts);
  }
}
