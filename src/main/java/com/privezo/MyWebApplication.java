/*
 * Application entry point that keeps a static reference to itself, starts the JPush client and
 * stores the JPush registration id under the "regId" key through DataStorage, so it is saved
 * before any activity runs.
 */
package com.privezo;

import android.app.Application;
import com.privezo.util.DataStorage;
import cn.jpush.android.api.JPushInterface;

public class MyWebApplication extends Application {

	private static MyWebApplication instance;

	public static MyWebApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		JPushInterface.init(this);
		DataStorage.saveData(this, "regId", JPushInterface.getRegistrationID(this));
	}
}
