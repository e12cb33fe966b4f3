/*
 * String key-value store in the app-private SharedPreferences file "data". Saves use apply, so
 * they are written asynchronously, and a missing key reads back as an empty string.
 */
package com.privezo.util;

import android.content.*;

public class DataStorage {

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	public static void saveData(Context context, String key, String value) {
		preferences(context).edit().putString(key, value).apply();
	}

	public static String getData(Context context, String key) {
		return preferences(context).getString(key, "");
	}
}
