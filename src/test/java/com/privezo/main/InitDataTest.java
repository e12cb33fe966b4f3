/*
 * Exercises, one behaviour per test, the InitData methods pages call through the "android" bridge.
 * These cover keyboard state, push id, clipboard, cookies, the offline error page, device id,
 * cache size, image saving, dialing, opening other apps, location, map navigation, payments,
 * sign-in and sharing. The @After method resets the static results that the payment and sign-in
 * tests change.
 */
package com.privezo.main;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.graphics.Bitmap;
import android.location.*;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.webkit.CookieManager;
import androidx.core.view.WindowInsetsCompat;
import com.alipay.sdk.app.*;
import com.privezo.*;
import com.privezo.util.LocalUtils;
import com.sun.net.httpserver.HttpServer;
import org.junit.*;
import org.robolectric.shadows.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

public class InitDataTest extends BridgeCase {

	@Test
	public void startLoadsHomePageWithJavaScript() {
		// Checks MainActivity's first load and that JavaScript is on, which the bridge needs.
		assertEquals(activity.getString(R.string.home_url), web.getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void keyboardStateFollowsTheIme() {
		for (boolean shown : new boolean[]{true, false}) {
			// Dispatching insets with the IME shown and then hidden drives MainActivity's insets
			// listener, so the bridge has to report 1 and then 0.
			webView.dispatchApplyWindowInsets(new WindowInsetsCompat.Builder()
					.setVisible(WindowInsetsCompat.Type.ime(), shown).build().toWindowInsets());
			assertEquals(shown ? 1 : 0, bridge.getKeyBoardState());
		}
	}

	@Test
	public void applicationIdIsThePushRegistration() {
		// The id has to be 32 lowercase hex characters, the shape of the registration id saved at
		// startup.
		assertTrue(bridge.getApplicationId().matches("[0-9a-f]{32}"));
	}

	@Test
	public void copyAndGetSource() {
		bridge.copy("abc");
		assertEquals("abc", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
		PrintStream out = System.out;
		// getSource is expected to print the markup with an html: prefix, so System.out is swapped
		// for a buffer around the call and restored before the assertion.
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		bridge.getSource("<p>");
		System.setOut(out);
		assertEquals("html:<p>", printed.toString().trim());
	}

	@Test
	public void loginSuccessAcceptsCookiesASecondLater() {
		// Cookies are switched off first, so the test passes only if loginSuccess turns them back
		// on. Advancing the looper by one second runs its delayed task.
		CookieManager.getInstance().setAcceptCookie(false);
		bridge.loginSuccess();
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(CookieManager.getInstance().acceptCookie());
	}

	@Test
	public void jumpShowsErrorPageOnlyWithoutNetwork() {
		// With the default network the jump must leave the page alone. After the active network is
		// cleared, the same call has to load the error asset.
		String home = web.getLastLoadedUrl();
		bridge.jump("x");
		idle();
		assertEquals(home, web.getLastLoadedUrl());
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		bridge.jump("x");
		idle();
		assertEquals(MyWebViewClient.ERROR_PAGE, web.getLastLoadedUrl());
	}

	@Test
	public void deviceIdIsAndroidId() {
		// ANDROID_ID is set so the bridge result can be compared with a known value.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		assertEquals("a1b2", bridge.deviceId());
	}

	@Test
	public void cacheSizeInMegabytesAndClear() throws Exception {
		// Fills smart_hr with 1 MiB in a subfolder and 512 KiB at the top: 1572864 / 1048576 gives
		// 1.5.
		File dir = LocalUtils.createFileDir(activity, "smart_hr");
		new File(dir, "sub").mkdir();
		Files.write(new File(dir, "sub/a").toPath(), new byte[1024 * 1024]);
		Files.write(new File(dir, "b").toPath(), new byte[512 * 1024]);
		// The German locale writes decimals with a comma, so expecting "1.5" checks that the size
		// is formatted the same in any locale.
		java.util.Locale.setDefault(java.util.Locale.GERMANY);
		assertEquals("1.5", bridge.getCache());
		// After clearing, the same folder has to measure 0.0.
		bridge.clearCache();
		assertEquals("0.0", bridge.getCache());
	}

	@Test
	public void downImageSavesEveryUrl() throws Exception {
		// A local HTTP server on a free port answers each request with its own path, so a saved
		// file's content shows which URL it came from.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestURI().getPath().getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		grant(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
		String base = "http://localhost:" + server.getAddress().getPort() + "/";
		bridge.downImage(new String[]{base + "a.png", base + "b.png"});
		// Downloads run off the main thread, so the test waits for two media-scan broadcasts, one
		// for each URL.
		await(() -> shadowOf(activity.getApplication()).getBroadcastIntents().stream()
				.filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).count() == 2);
		server.stop(0);
		// Files are expected under Download in external storage, named by the last segment of the
		// URL's path.
		File dir = new File(Environment.getExternalStorageDirectory(), "Download");
		assertEquals("/b.png", new String(Files.readAllBytes(new File(dir, "b.png").toPath())));
		assertEquals("下载完成", toast());
	}

	@Test
	public void downBase64ImageSavesPictureOrRefuses() {
		grant(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 4x4 PNG sent as a data URL is a valid image, while "A" after the prefix is malformed
		// base64 and has to give the failure toast.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		bridge.downBase64Image("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
		assertEquals("保存成功", toast());
		// Exactly one file in Pictures shows that the successful call saved one picture.
		assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
		bridge.downBase64Image("data:image/png;base64,A");
		assertEquals("保存失败", toast());
	}

	@Test
	public void phoneDialsOnlyANumber() {
		grant(CALL_PHONE);
		// An empty number must start nothing, while a digit string starts a tel: intent.
		bridge.phone("");
		assertNull(nextStarted());
		bridge.phone("10086");
		assertEquals("tel:10086", nextStarted().getDataString());
	}

	@Test
	public void goTbOpensTaobaoOrItsMarketPage() {
		// Without com.taobao.taobao installed the bridge opens its market page. Once the package
		// is installed, the item URL opens in that package.
		bridge.goTb("https://item/1");
		assertEquals("market://details?id=com.taobao.taobao", nextStarted().getDataString());
		install("com.taobao.taobao");
		bridge.goTb("https://item/1");
		Intent open = nextStarted();
		assertEquals("com.taobao.taobao", open.getPackage());
		assertEquals("https://item/1", open.getDataString());
	}

	@Test
	public void getCoorSendsTheFixOrTellsFailure() {
		// A cached GPS fix of 30.5, 114.25 is returned at once and reaches the page as
		// setCoor(30.5,114.25). With location disabled no provider is enabled, so LocationManager
		// reports failure and the toast shows.
		grant(ACCESS_FINE_LOCATION);
		LocationManager manager = activity.getSystemService(LocationManager.class);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(30.5);
		fix.setLongitude(114.25);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		bridge.getCoor();
		idle();
		assertEquals("javascript:setCoor(30.5,114.25)", web.getLastLoadedUrl());
		shadowOf(manager).setLocationEnabled(false);
		bridge.getCoor();
		assertEquals("定位获取失败", toast());
	}

	@Test
	public void getLatitudeLongitudeByInstalledMaps() {
		// With no map app installed, the bridge opens the com.autonavi.minimap market page. With
		// only com.baidu.BaiduMap it routes there directly. With the Google Maps package also
		// installed it shows a chooser, and tapping item 1 has to start google.navigation with the
		// coordinates.
		bridge.getLatitudeLongitude(30.5, 114.25);
		assertEquals("market://details?id=com.autonavi.minimap", nextStarted().getDataString());
		install("com.baidu.BaiduMap");
		bridge.getLatitudeLongitude(30.5, 114.25);
		assertEquals("com.baidu.BaiduMap", nextStarted().getPackage());
		install("com.google.android.apps.maps");
		bridge.getLatitudeLongitude(30.5, 114.25);
		idle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("google.navigation:q=30.5,114.25", nextStarted().getDataString());
	}

	@After
	public void unpaid() {
		PayTask.resultStatus = "6001";
		AuthTask.result = null;
	}

	@Test
	public void aliPayToastsEachOutcome() throws Exception {
		// Each status has to end in its toast. await polls because the payment runs on a worker
		// thread and posts back to the main looper.
		String[][] outcomes = {{"6001", "支付已取消"}, {"9000", "支付成功"}, {"8000", "支付结果确认中"}};
		for (String[] outcome : outcomes) {
			PayTask.resultStatus = outcome[0];
			bridge.aliPay("order");
			await(() -> outcome[1].equals(ShadowToast.getTextOfLatestToast()));
		}
	}

	@Test
	public void wxPayTellsWeChatIsMissing() {
		// The test expects sendReq to fail here, so Wxpay shows its toast.
		bridge.wxPayPreNonTimeSign("wx1", "1900", "Sign=WXPay", "prepay", "sign");
		assertEquals("无法调起微信支付，请确认已安装微信", toast());
	}

	@Test
	public void wxLoginFailsWithReason() {
		// Sign-in through WEIXIN has to fail, with the reason shown in a toast.
		bridge.wxLogin();
		assertEquals("失败：WEIXIN 登录不可用", toast());
	}

	@Test
	public void aliLoginLoadsResultOnlyWhenSignedIn() throws Exception {
		// With no AuthTask result the page must stay unchanged, and the sleep gives the worker
		// thread time to finish first. Once a result is set, the three-argument overload has to
		// report it through configAuthLoginResult with code 2.
		String home = web.getLastLoadedUrl();
		bridge.aliLogin("apiname=x");
		Thread.sleep(200);
		idle();
		assertEquals(home, web.getLastLoadedUrl());
		AuthTask.result = "auth_code=1";
		bridge.aliLogin("app", "pid", "sign");
		await(() -> web.getLastLoadedUrl().startsWith("javascript:configAuthLoginResult(2,\"auth_code"));
	}

	@Test
	public void shareSendsThePlatformLink() {
		// With com.tencent.mm installed, buttons 0 and 1 each have to send an intent to that
		// package. The intent carries the title as subject and, in the order of UmShareUtil's
		// PLATFORMS, the WeChat link or the Moments link as text.
		install("com.tencent.mm");
		String[] links = {"wx-url", "pyq-url"};
		for (int button = 0; button < 2; button++) {
			bridge.shareTitleTextUrlOneUrlTwo("Title", "text", "wx-url", "qq-url", "pyq-url", "img");
			idle();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(button);
			Intent send = nextStarted();
			assertEquals("com.tencent.mm", send.getPackage());
			assertEquals("Title", send.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals(links[button], send.getStringExtra(Intent.EXTRA_TEXT));
		}
	}
}
