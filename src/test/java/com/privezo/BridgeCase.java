/*
 * Shared Robolectric fixture for the bridge tests. Each test starts a fresh MainActivity, takes
 * its X5 WebView out of the content frame, and fetches the InitData object registered as "android"
 * from the shadow of the system WebView underneath. Helpers grant permissions, fake installed
 * packages, drain the main looper, and read the latest toast or started intent.
 */
package com.privezo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import com.privezo.main.*;
import com.tencent.smtt.sdk.WebView;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class BridgeCase {

	protected MainActivity activity;
	protected WebView webView;
	protected ShadowWebView web;
	protected InitData bridge;

	@Before
	public void startApp() {
		// AsyncTask work runs inline on the calling thread, so background work the bridge starts
		// that way finishes before the call returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The WebView is the content frame's first child because MainActivity sets it as the whole
		// content view.
		webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// getView gives the system WebView behind the X5 wrapper, which is what Robolectric can
		// shadow.
		web = shadowOf((android.webkit.WebView) webView.getView());
		bridge = (InitData) web.getJavascriptInterface("android");
	}

	protected void grant(String... permissions) {
		shadowOf(activity.getApplication()).grantPermissions(permissions);
	}

	protected void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Idling first lets posted toasts and activity starts land before the result is read.
	 */
	protected String toast() {
		idle();
		return ShadowToast.getTextOfLatestToast();
	}

	protected Intent nextStarted() {
		idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Polls up to 250 times at 20 ms, about five seconds, and runs main-looper tasks between polls
	 * so results posted from worker threads arrive. The test fails if done is still false at the
	 * end.
	 */
	protected void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
