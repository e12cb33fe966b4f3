/*
 * Parses JSON into an instance of the given class with a new Gson.
 */
package com.privezo.util;

import com.google.gson.Gson;

public class JsonUtils {

	public static <T> T toBean(String json, Class<T> type) {
		return new Gson().fromJson(json, type);
	}
}
