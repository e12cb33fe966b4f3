/*
 * Opens route planning to a coordinate in a specific map app by sending an ACTION_VIEW intent with
 * that app's URI scheme, pinned to its package. isAvailable checks whether a package is installed,
 * so a caller can pick an app before navigating.
 */
package com.privezo.util;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.Uri;
import com.amap.api.maps.model.LatLng;

public class NavigationUtil {

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, and that is
	 * turned into false.
	 */
	public static boolean isAvailable(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void goToGaoDeMap(Activity activity, LatLng latLng) {
		// Coordinates are appended with Java's default double formatting, so 30.5 and 114.25 give
		// dlat=30.5&dlon=114.25.
		navigate(activity, "com.autonavi.minimap",
				"amapuri://route/plan/?dlat=" + latLng.latitude + "&dlon=" + latLng.longitude + "&dev=0&t=0");
	}

	public static void goToBaiDuMap(Activity activity, LatLng latLng) {
		// The URI declares coord_type=gcj02, so the coordinates are read in that system.
		navigate(activity, "com.baidu.BaiduMap",
				"baidumap://map/direction?destination=" + latLng.latitude + "," + latLng.longitude + "&coord_type=gcj02&mode=driving");
	}

	public static void goGugeMap(Activity activity, LatLng latLng) {
		navigate(activity, "com.google.android.apps.maps", "google.navigation:q=" + latLng.latitude + "," + latLng.longitude);
	}

	private static void navigate(Activity activity, String packageName, String uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		// With the package pinned, a missing app makes startActivity throw
		// ActivityNotFoundException instead of opening another handler.
		intent.setPackage(packageName);
		activity.startActivity(intent);
	}
}
