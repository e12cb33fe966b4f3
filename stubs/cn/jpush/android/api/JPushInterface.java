package cn.jpush.android.api;

import android.content.*;
import java.util.UUID;

/** Stand-in for the JPush client (no push server here): a registration id made once on the device. */
public class JPushInterface {

	/**
	 * Does nothing here, unlike JPush, which starts its push service.
	 */
	public static void init(Context context) {
	}

	public static String getRegistrationID(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
		if (!preferences.contains("rid")) preferences.edit().putString("rid", UUID.randomUUID().toString().replace("-", "")).apply();
		return preferences.getString("rid", "");
	}
}
