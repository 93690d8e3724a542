/*
 * Keeps one shared network-location subscription and copies each fix into static fields that any
 * caller can read. start and stop bracket the subscription.
 */
package com.brilavik.cjenm.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/** Keeps the last known position while an ad view wants it (GPS_USE). */
public class AdNotifier {
	/**
	 * These stay 0 until the first fix arrives, and they keep the last fix after stop.
	 */
	public static double latitude, longitude;
	public static float accuracy;
	private static LocationManager manager;
	private static final LocationListener LISTENER = new LocationListener() {
		@Override
		public void onLocationChanged(Location l) {
			latitude = l.getLatitude();
			longitude = l.getLongitude();
			accuracy = l.getAccuracy();
		}
	};

	@SuppressLint("MissingPermission")
	public static synchronized void start(Context context) {
		// A second start while subscribed does nothing, so one stop ends the subscription.
		if (manager != null)
			return;
		manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
		try {
			// Asks for updates at most every 60 seconds or 100 metres, delivered on the main
			// thread.
			manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 100, LISTENER, Looper.getMainLooper());
		} catch (RuntimeException e) {
			// A refused request, such as a SecurityException without permission, clears the
			// manager so a later start tries again.
			manager = null;
		}
	}

	public static synchronized void stop() {
		if (manager != null)
			manager.removeUpdates(LISTENER);
		manager = null;
	}
}
