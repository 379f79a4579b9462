/*
 * Feeds the qibla compass view with the device heading and the GPS position. Orientation sensor
 * events set the view's azimuth and redraw it, while GPS fixes set its latitude and longitude,
 * which the view uses for the qibla bearing. The sensor listener is registered in onResume and
 * removed in onPause. Location updates are requested in onCreate, removed in onPause and requested
 * again in onResume, and a null locationManager marks that they are off.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

/**
 * Compass activity showing the qibla direction from the GPS location and the orientation sensor
 **/
public class Compass extends Activity implements SensorEventListener {

    private SensorManager mSensorManager;
    private Sensor mOrientation;
    Location location;
    LocationManager locationManager;
    Compass_View compass_view;
    LocationListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstance) {
        try {
            super.onCreate(savedInstance);
            compass_view = new Compass_View(this);
            setContentView(compass_view);
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            // TYPE_ORIENTATION events carry the azimuth in degrees in values[0], which
            // onSensorChanged passes to the view.
            mOrientation = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            locationListener = new LocationListener() {
                @Override
				public void onStatusChanged(String provider, int status,
						Bundle extras) {
				}
				@Override
				public void onProviderEnabled(String provider) {
				}
				@Override
				public void onProviderDisabled(String provider) {
					// Only a toast is shown; the view keeps the last coordinates it was given.
					Toast.makeText(Compass.this,"رجاء شغل الGPS للحصول على اتجاه القبلة", Toast.LENGTH_SHORT).show();
				}
				@Override
				public void onLocationChanged(Location location) {
					compass_view.current_latitude = location.getLatitude();
					compass_view.current_longitude = location.getLongitude();
					Log.d("compass current location (latitude,longtidue)",compass_view.current_latitude+","+compass_view.current_longitude);
				}
			};
			// A minimum time of 0 and a minimum distance of 0 ask for every fix the GPS provider
			// delivers.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, locationListener);
            // If there is no last known fix this returns null, the getLatitude call throws, the
            // catch below logs it, and the view stays at 0,0 until the first onLocationChanged.
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            compass_view.current_latitude = location.getLatitude();
            compass_view.current_longitude = location.getLongitude();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Each event stores the heading, and invalidate schedules onDraw so the dial turns with
        // the device.
        compass_view.azimuth = event.values[0];
        compass_view.invalidate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (locationManager != null) {
        	locationManager.removeUpdates(locationListener);
            // Setting the manager to null tells onResume that location updates must be requested
            // again.
            locationManager=null;
        }
            mSensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sensor events start only here, and each pause and resume pair unregisters and registers
        // them again.
        mSensorManager.registerListener(this, mOrientation,
                SensorManager.SENSOR_DELAY_NORMAL);
        // Location updates removed in onPause are registered again, as in onCreate.
        if (locationManager == null) {
            // On the first resume after onCreate, locationManager is still set, so updates are not
            // requested twice.
            try {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, locationListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
