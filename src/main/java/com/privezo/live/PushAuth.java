/*
 * Builds a signed RTMP push URL and, as a side effect, a matching signed play URL that it stores
 * in the public static PLAY_URL_ALL. Both URLs share one stream path and one expiry time. They
 * differ only in host and in the key mixed into the MD5 hash. Callers must therefore call
 * wrapAuthUrl before reading PLAY_URL_ALL.
 */
package com.privezo.live;

import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PushAuth {

   private static final String PUSH_URL = "rtmp://" + "push.live.example";// 推流地址
   private static final String PLAY_URL = "rtmp://" + "play.live.example";// 播放地址
   private static final String PUSH_POWER_KEY = "YOUR_PUSH_KEY";// 推流密钥
   private static final String PLAY_POWER_KEY = "YOUR_PLAY_KEY";// 播放密钥


   private static final String APP_NAME = "ykStore";// 推流验证的appname
   private static final String PRE_GROUP = "push_stream";// 分组名
   private static final String PRE_NAME = "android";// 分组名
   private static final String DEFAULT_STREAM_NAME = "test";// 默认流名


   /**
    * Stays empty until wrapAuthUrl runs, and each call overwrites it with a URL carrying a fresh
    * expiry.
    */
   public static String PLAY_URL_ALL = "";

   /**
    * 返回推流地址,并生成播放地址
    */
   public static String wrapAuthUrl() {

      // The path is "/" + app name + "/" + stream name, which gives "/ykStore/test" while
      // getStreamName returns the default.
      String streamUrl = "/" + APP_NAME + "/" + getStreamName();

      // 有效期30分钟
      String expired_at = System.currentTimeMillis() / 1000 + 30 * 60 + "";
      // The hashed text is path-expiry-0-0-key, and auth_key repeats expiry-0-0 followed by the
      // hex digest, so the key itself is never placed in the URL.
      String authStr = streamUrl + "-" + expired_at + "-0-0-" + PUSH_POWER_KEY;
      String md5Str = md5(authStr);
      String auth_key = expired_at + "-0-0-" + md5Str;
      String wrapUrl = PUSH_URL + streamUrl + "?&auth_key=" + auth_key;

      Log.e("url-live", PUSH_URL + streamUrl);

      // Repeats the same steps with the play key, so the play URL expires at the same second as
      // the push URL.
      String authStr1 = streamUrl + "-" + expired_at + "-0-0-" + PLAY_POWER_KEY;
      String md5Str1 = md5(authStr1);
      String auth_key1 = expired_at + "-0-0-" + md5Str1;
      PLAY_URL_ALL = PLAY_URL + streamUrl + "?&auth_key=" + auth_key1;

      Log.e("url-live-play", PLAY_URL + streamUrl);
      return wrapUrl;
   }


   private static String md5(String value) {
      byte[] secretBytes = null;
      try {
         secretBytes = MessageDigest.getInstance("md5").digest(value.getBytes());
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
      }
      // Signum 1 reads the 16 digest bytes as an unsigned number, so no minus sign can appear;
      // leading zero nibbles are dropped, and a digest that begins with byte 0x0A yields 31
      // characters before padding.
      String md5code = new BigInteger(1, secretBytes).toString(16);// 16进制数字
      // 如果生成数字未满32位，需要前面补0
      for (int i = md5code.length(); i < 32; i++) {
         md5code = "0" + md5code;
      }
      return md5code;
   }

   // 生成播流名
   private static String getStreamName() {
      return DEFAULT_STREAM_NAME;
   }
}
