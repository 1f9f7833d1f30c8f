package abdelrahman.hangmangame;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Holds the device's last known location for ad targeting. latitude and longitude stay 0 when
 * there is none or the location permission is not granted.
 */
public class MyLocationListener implements LocationListener {

  public double latitude;
  public double longitude;

  public MyLocationListener(Context context) {
    if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
      return;

    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    for (String provider : manager.getProviders(true)) {
      Location location = manager.getLastKnownLocation(provider);
      if (location != null) {
        onLocationChanged(location);
        break;
      }
    }
  }

  @Override
  public void onLocationChanged(Location location) {
    latitude = location.getLatitude();
    longitude = location.getLongitude();
  }
}
