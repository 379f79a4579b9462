/*
 * Robolectric test of the qibla compass. Before the screen opens, it grants fine location,
 * registers a shadow orientation sensor and sets a last known GPS fix. It then feeds a sensor
 * event and new fixes, and checks the view's azimuth, latitude and qibla bearing after each one,
 * including after a pause and resume.
 */
package com.galtetix.koraankids;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {
	static Location at(double lat, double lon) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		l.setTime(System.currentTimeMillis());
		return l;
	}

	@Test
	public void arrowsTurnWithSensorAndLocation() {
		Context app = RuntimeEnvironment.getApplication();
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// The sensor is added before the activity is built, so it exists when the compass
		// registers for it. The first value sent is read back as the azimuth.
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		Shadows.shadowOf(sm).addSensor(orientation);
		ShadowLocationManager lm = Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(30.04, 31.24)); // Cairo

		Activity home = Robolectric.buildActivity(FPageActivity.class).setup().get();
		home.findViewById(R.id.qibla_direction_button).performClick();
		ActivityController<Compass> controller = Robolectric.buildActivity(Compass.class, Shadows.shadowOf(home).getNextStartedActivity()).setup();
		Compass c = controller.get();
		// The bearing is computed from the last known fix and checked within one degree.
		assertEquals(136.1, c.compass_view.qibla_direction(), 1);

		Shadows.shadowOf(sm).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] {90, 0, 0}).build());
		assertEquals(90, c.compass_view.azimuth, 0);

		lm.simulateLocation(at(51.51, -0.13)); // London
		// Simulated locations are delivered through the main looper, so the looper is idled before
		// the new latitude is read.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(51.51, c.compass_view.current_latitude, 0);
		assertEquals(119.0, c.compass_view.qibla_direction(), 1);

		controller.pause().resume(); // leaving the screen and coming back keeps the fixes coming
		lm.simulateLocation(at(21.42, 39.83));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(21.42, c.compass_view.current_latitude, 0);
		// Drawing into a bitmap the size of the view checks that onDraw runs with the current
		// azimuth and fix without throwing.
		c.compass_view.draw(new Canvas(Bitmap.createBitmap(c.compass_view.getWidth(), c.compass_view.getHeight(), Bitmap.Config.ARGB_8888)));
	}
}
