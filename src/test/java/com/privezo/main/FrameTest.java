package com.privezo.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.CookieManager;

import androidx.core.view.WindowInsetsCompat;

import com.privezo.BridgeCase;
import com.privezo.R;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

public class FrameTest extends BridgeCase {

    @Test
    public void startLoadsHomePageWithJavaScript() {
        assertEquals(activity.getString(R.string.home_url), web.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void keyboardStateFollowsTheIme() {
        for (boolean shown : new boolean[]{true, false}) {
            webView.dispatchApplyWindowInsets(new WindowInsetsCompat.Builder()
                    .setVisible(WindowInsetsCompat.Type.ime(), shown).build().toWindowInsets());
            assertEquals(shown ? 1 : 0, bridge.getKeyBoardState());
        }
    }

    @Test
    public void applicationIdIsThePushRegistration() {
        assertTrue(bridge.getApplicationId().matches("[0-9a-f]{32}"));
    }

    @Test
    public void copyAndGetSource() {
        bridge.copy("abc");
        assertEquals("abc", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        bridge.getSource("<p>");
        System.setOut(out);
        assertEquals("html:<p>", printed.toString().trim());
    }

    @Test
    public void loginSuccessAcceptsCookiesASecondLater() {
        CookieManager.getInstance().setAcceptCookie(false);
        bridge.loginSuccess();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(CookieManager.getInstance().acceptCookie());
    }

    @Test
    public void errorPageWithoutNetworkOrOnFailedLoad() {
        String home = web.getLastLoadedUrl();
        bridge.jump("x");
        idle();
        assertEquals(home, web.getLastLoadedUrl());
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        bridge.jump("x");
        idle();
        assertEquals(MyWebViewClient.ERROR_PAGE, web.getLastLoadedUrl());
        webView.loadUrl(home);
        web.getWebViewClient().onReceivedError(null, -2, "failed", home);
        assertEquals(MyWebViewClient.ERROR_PAGE, web.getLastLoadedUrl());
    }

    @Test
    public void deviceIdIsAndroidId() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", bridge.deviceId());
    }
}
