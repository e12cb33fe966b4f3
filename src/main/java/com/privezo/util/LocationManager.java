/*
 * Finds the device position and reports it to a callback as a MapModel. It first tries the last
 * known fix of each enabled provider and, only if none has one, asks the first enabled provider
 * for a single update delivered on the main looper. With no enabled provider it reports failure at
 * once.
 */
package com.privezo.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import com.privezo.model.MapModel;
import java.util.List;

public class LocationManager {

	public interface MyLocationListener {
		void onLocationFailure();

		void onLocation(MapModel mapModel);
	}

	private final Activity activity;

	public LocationManager(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The lint check is suppressed here, so the caller has to hold a location permission before
	 * calling.
	 */
	@SuppressLint("MissingPermission")
	public void location(final MyLocationListener listener) {
		android.location.LocationManager manager =
				(android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// Passing true limits the list to providers that are enabled.
		List<String> providers = manager.getProviders(true);
		if (providers.isEmpty()) {
			listener.onLocationFailure();
			return;
		}
		// The first provider in list order that has any cached fix wins, whatever its age or
		// accuracy.
		for (String provider : providers) {
			Location last = manager.getLastKnownLocation(provider);
			if (last != null) {
				listener.onLocation(new MapModel(last.getLatitude(), last.getLongitude()));
				return;
			}
		}
		manager.requestSingleUpdate(providers.get(0),
				location -> listener.onLocation(new MapModel(location.getLatitude(), location.getLongitude())),
				Looper.getMainLooper());
	}
}
