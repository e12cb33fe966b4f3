/*
 * Tests the bridge's media entry points end to end: QR scanning, video capture, video playback,
 * opening a live room, face verification, and the signed push and play URLs from PushAuth. Each
 * test calls the InitData method a page would call. It then checks the started intent, the
 * resulting activity, a toast, or the JavaScript URL loaded back into the page.
 */
package com.privezo.live;

import static android.Manifest.permission.*;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.*;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.VideoView;
import com.dueeeke.player.VideoActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.privezo.BridgeCase;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;
import java.io.*;
import java.math.BigInteger;
import java.security.MessageDigest;

public class MediaTest extends BridgeCase {

	@Test
	public void scanHandsTheDecodedTextToThePage() throws Exception {
		grant(CAMERA);
		bridge.scan();
		Intent scan = nextStarted();
		// Encodes "hello" as a 99x99 QR matrix to use as the picture the scanner reads.
		BitMatrix code = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, 99, 99);
		int[] pixels = new int[99 * 99];
		// Index i maps to column i % 99 and row i / 99, so i = 100 is column 1 of row 1.
		for (int i = 0; i < pixels.length; i++) pixels[i] = code.get(i % 99, i / 99) ? Color.BLACK : Color.WHITE;
		File file = new File(activity.getCacheDir(), "qr.png");
		Bitmap.createBitmap(pixels, 99, 99, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		// Runs the scanner activity from the intent the bridge started. Its own next started
		// activity is treated as the image-pick request and is answered with the PNG's file URI.
		ShadowActivity capture = shadowOf(Robolectric.buildActivity(CaptureActivity.class, scan).setup().get());
		capture.receiveResult(capture.getNextStartedActivity(), RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		// Handing the scanner's result back to MainActivity drives onActivityResult, which passes
		// the decoded text to scanResult.
		shadowOf(activity).receiveResult(scan, capture.getResultCode(), capture.getResultIntent());
		assertEquals("javascript:scanResult(\"hello\")", web.getLastLoadedUrl());
	}

	@Test
	public void shootVideoHandsTheUriToThePage() {
		bridge.shootVideo();
		Intent record = nextStarted();
		assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.getAction());
		// The content URI comes back quoted by Gson inside the videoResult call.
		shadowOf(activity).receiveResult(record, RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		assertEquals("javascript:videoResult(\"content://media/1\")", web.getLastLoadedUrl());
	}

	@Test
	public void playVideoPlaysTheUrl() {
		// Only the URL, the playing state and the landscape orientation are checked; the three "1"
		// arguments are just passed through.
		bridge.playVideo("http://v/1.mp4", "1", "1", "1");
		VideoActivity player = Robolectric.buildActivity(VideoActivity.class, nextStarted()).setup().get();
		ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals("http://v/1.mp4", video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
	}

	@Test
	public void openLivePushesToTheGivenOrASignedUrl() {
		grant(CAMERA, RECORD_AUDIO);
		// First an explicit URL, which has to be pushed unchanged, then an empty one, which has to
		// be replaced by a signed URL on the push host.
		for (String pushUrl : new String[]{"rtmp://push/app/s", ""}) {
			bridge.openLive(pushUrl, "http://info");
			LiveActivity room = Robolectric.buildActivity(LiveActivity.class, nextStarted()).setup().get();
			// The given URL doubles as the regex, which works here because it contains no special
			// characters.
			assertTrue(room.pusher.getPushUrl().matches(pushUrl.isEmpty() ? "rtmp://push.live.example/.*auth_key=.*" : pushUrl));
		}
	}

	@Test
	public void faceIsRefusedOrLacksAValue() {
		String json = "{faceId:'f',orderNo:'o',appid:'a',apiVersion:'1',nonceStr:'n',userId:'u',sign:'s',keyLicence:'k'}";
		bridge.face(json);
		// With every field present, the bridge is expected to refuse with a toast and report
		// faceResult(0) to the page.
		assertEquals("人脸核实需要服务商授权，本版本不可用", toast());
		assertEquals("javascript:faceResult(0)", web.getLastLoadedUrl());
		// Blanking faceId has to produce the missing-parameter toast instead.
		bridge.face(json.replace("'f'", "''"));
		assertEquals("InputData 参数不全", toast());
	}

	@Test
	public void wrapAuthUrlSignsPushAndPlayUrls() throws Exception {
		String push = PushAuth.wrapAuthUrl();
		// Pulls out the expiry seconds that sit between auth_key= and -0-0-.
		String expiry = push.replaceAll(".*auth_key=(\\d+)-0-0-.*", "$1");
		// The expiry has to be about 1800 seconds from now, with 5 seconds allowed for the time
		// between signing and checking.
		assertEquals(System.currentTimeMillis() / 1000 + 1800, Long.parseLong(expiry), 5);
		// The signed text is the path, then the expiry, then -0-0-, then the key, and the hash is
		// its lowercase hex MD5. The push and play URLs share path and expiry but use different
		// keys.
		String signed = "/ykStore/test-" + expiry + "-0-0-";
		assertEquals("rtmp://push.live.example/ykStore/test?&auth_key=" + expiry + "-0-0-" + md5(signed + "YOUR_PUSH_KEY"), push);
		assertEquals("rtmp://play.live.example/ykStore/test?&auth_key=" + expiry + "-0-0-" + md5(signed + "YOUR_PLAY_KEY"),
				PushAuth.PLAY_URL_ALL);
	}

	private static String md5(String text) throws Exception {
		// %032x pads the hex to 32 digits, keeping the leading zeros that BigInteger drops.
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes())));
	}
}
