/*
 * Bridges a WebView page to native Android features through @JavascriptInterface methods, which
 * the page script calls by name. Each method either returns a value directly or starts an
 * activity, SDK flow or download. Results go back to the page as "javascript:..." URLs loaded into
 * the WebView on the main looper through loadJsCoor, loadJsResult, loadJsPermissionResult or
 * loadJsThirdLoginInfo. Runtime permissions are requested through AndPermission, and a denial is
 * reported to the page as configAuthSate(type, 0). Map navigation keeps state between calls:
 * getLatitudeLongitude stores x, y and gpsButton, and go and onOtherButtonClick read them later.
 */
package com.privezo.main;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.AuthTask;
import com.amap.api.maps.model.LatLng;
import com.dueeeke.player.VideoActivity;
import com.google.gson.Gson;
import com.privezo.Constants;
import com.privezo.MyWebApplication;
import com.privezo.R;
import com.privezo.alipay.Alipay;
import com.privezo.live.LiveOpener;
import com.privezo.model.FaceBean;
import com.privezo.model.MapModel;
import com.privezo.share.ShareContentBean;
import com.privezo.share.UmShareUtil;
import com.privezo.util.ActionSheet;
import com.privezo.util.DataStorage;
import com.privezo.util.DeviceUtils;
import com.privezo.util.JsonUtils;
import com.privezo.util.LocalUtils;
import com.privezo.util.LocationManager;
import com.privezo.util.NavigationUtil;
import com.privezo.util.PermissionUtils;
import com.privezo.util.ToastUtils;
import com.privezo.wxpay.Wxpay;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.webank.facelight.contants.WbFaceError;
import com.webank.facelight.contants.WbFaceVerifyResult;
import com.webank.facelight.listerners.WbCloudFaceVeirfyLoginListner;
import com.webank.facelight.listerners.WbCloudFaceVeirfyResultListener;
import com.webank.facelight.tools.WbCloudFaceVerifySdk;
import com.webank.facelight.ui.FaceVerifyStatus;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class InitData implements ActionSheet.ActionSheetListener {

    private Context context;
    private FragmentActivity mActivity;
    private WebView mWebView;
    /**
     * Replaced by the model from each successful location fix in getLocation.
     */
    private MapModel mapModel = new MapModel();
    /**
     * Cleared and refilled on every getLatitudeLongitude call with the labels of the installed map
     * apps.
     */
    private List<String> gpsList = new ArrayList<>();
    /**
     * Array form of gpsList handed to the action sheet; a clicked button's index maps straight
     * back into it.
     */
    private String[] gpsButton;
    /**
     * x and y hold the last coordinates from getLatitudeLongitude and become the first and second
     * LatLng arguments in go.
     */
    private double x;
    private double y;
    public InitData(Context context, FragmentActivity activity, WebView webView) {
        this.context = context;
        this.mActivity = activity;
        this.mWebView = webView;
        // The share helper is created once per bridge and reused by every share call.
        mShareUtil = new UmShareUtil(activity, this.mActivity);
    }


    /**
     * Written by native code through setKeyboardState and read by the page through
     * getKeyBoardState.
     */
    private int keyboardState = 0;
    public int getKeyboardState() {
        return keyboardState;
    }

    public void setKeyboardState(int keyboardState) {
        this.keyboardState = keyboardState;
    }

    /**
     * 软键盘状态
     */
    @JavascriptInterface
    public int getKeyBoardState(){
        // Returns the same field as getKeyboardState; only this spelling is exposed to script.
        return keyboardState;
    }

    private UmShareUtil mShareUtil;

    /**
     * 分享：标题、微信链接、QQ链接、内容、图片
     */
	@JavascriptInterface
	public void shareTitleTextUrlOneUrlTwo(String subject, String content, String shareUrlWeChat,
										   String shareUrlQQ, String shareUrlWeChat_pyq, String imageUrl) {
		ShareContentBean bean = new ShareContentBean();
		bean.content = shareUrlWeChat_pyq;
		bean.subject = subject;
		bean.shareUrlQQ = shareUrlQQ;
		bean.shareUrlWeChat = shareUrlWeChat;
		bean.imageUrl = imageUrl;
		// The bean is handed to the helper before the dialog opens, so the dialog uses these
		// values.
		mShareUtil.initializeData(bean);
		mShareUtil.openUmDialog();
	}

    /**
     * Returns true below API 23 or when all four permissions are already granted. Otherwise it
     * fires a request with code 123 and returns false, and the user's answer arrives in the
     * activity's permission-result callback rather than here.
     */
    private boolean checkPermissionForShareIfNeed() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			final String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.READ_EXTERNAL_STORAGE};
			if (PermissionUtils.hasSelfPermissions(mActivity, perms)) {
				return true;
			} else {
				ActivityCompat.requestPermissions(mActivity, perms, 123);
				return false;
			}
		} else {
			return true;
		}
    }


    /**
     * Request code used by checkPermissionForLocationIfNeed, so the activity's permission-result
     * callback can tell this request apart.
     */
    public static  int RequestLocationPermissionCode = 10001;
    private boolean checkPermissionForLocationIfNeed(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
            if (PermissionUtils.hasSelfPermissions(mActivity, perms)) {
                return true;
            } else {
                ActivityCompat.requestPermissions(mActivity, perms, RequestLocationPermissionCode);
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 支付宝支付
     * @param orderInfo
     */
    @JavascriptInterface
    public void aliPay(String orderInfo){
        final Alipay alipay = new Alipay(mActivity);
        // pay runs before the listener is attached. The listener's callbacks are empty, so no
        // payment outcome is sent to the page.
        alipay.pay(orderInfo);
        alipay.setListener(new Alipay.OnAlipayListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onWait() {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * 微信支付
     * @param appid
     * @param partnerid
     * @param packageValue
     * @param prepayid
     * @param sign
     */
    @JavascriptInterface
	public void wxPayPreNonTimeSign(String appid, String partnerid, String packageValue,
									String prepayid, String sign) {

        Wxpay wxpay = new Wxpay(mActivity);
		// All five values come from the page unchanged; this class does no signing.
		wxpay.genPayReq(appid, partnerid, packageValue, prepayid, sign);
    }


    /**
     * 拨打电话
     * @param phone
     */
    @JavascriptInterface
	public void phone(final String phone) {
		// A null or empty number does nothing. ACTION_DIAL only opens the dialer with the number
		// filled in and does not place the call.
		if (!TextUtils.isEmpty(phone)) {
			AndPermission.with(context).runtime().permission(Manifest.permission.CALL_PHONE).onGranted(new Action<List<String>>() {
				@Override
				public void onAction(List<String> permissions) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mActivity.startActivity(intent);
				}
			}).start();

		}
    }

    /**
     * 获取缓存大小
     */
    @JavascriptInterface
    public String getCache(){
        // Converts the byte size of the "smart_hr" directory to megabytes, so 5,767,168 bytes
        // gives 5.5.
        float cache = (float) LocalUtils.getFileSize(LocalUtils.createFileDir(context, "smart_hr")) / 1024 / 1024;
        // Locale.US forces a '.' decimal point so parseFloat succeeds under locales that use a
        // comma. Parsing back also drops trailing zeros, so "5.50" is returned as "5.5".
        cache = Float.parseFloat(String.format(Locale.US, "%.2f", cache));
        return cache + "";
    }
    /**
     * 清空缓存
     */
    @JavascriptInterface
    public void clearCache(){
        LocalUtils.delFile(LocalUtils.createFileDir(context, "smart_hr"), true);
    }

    /**
     * 获取regId
     */
    @JavascriptInterface
   public String getApplicationId() {
        // Returns whatever is stored under "regId".
        return DataStorage.getData(context, "regId");

    }




    @JavascriptInterface
   public void getCoor() {

		// The coordinates arrive later and asynchronously through setCoor. A denial is reported as
		// configAuthSate with the location type and 0.
		AndPermission.with(context)
				.runtime()
				.permission(Manifest.permission.ACCESS_FINE_LOCATION)
				.onGranted(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						getLocation();
					}
				})
				.onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						loadJsPermissionResult(Constants.permissionResultTypeLocation, 0);
					}
				})
				.start();

    }

    private void getLocation(){
        LocationManager receiver = new LocationManager(mActivity);
        receiver.location(new LocationManager.MyLocationListener() {
            @Override
            public void onLocationFailure(){
                // Only a toast is shown on failure; the page receives no callback.
                ToastUtils.showToast(InitData.this.mActivity,"定位获取失败");

            }

            @Override
            public void onLocation(MapModel mapModel) {
                InitData.this.mapModel = mapModel;
                loadJsCoor(mapModel.getLatitude(), mapModel.getLongitude());
            }
        });
    }
    private void loadJsCoor(final double latitude, final double longitude) {

        if (mWebView != null) {
            // WebView calls must run on the UI thread, so the script is posted to the main looper.
            // With no WebView the result is dropped.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Produces, for example, "javascript:setCoor(30.5,114.3)".
                    String js = "javascript:setCoor(" + latitude + "," + longitude + ")";
                    mWebView.loadUrl(js);
                }
            });
        }
    }

    private void loadJsPermissionResult(final int type, final int result) {
        // Type and result are joined with a comma, so the page receives configAuthSate(type,0) on
        // a denial.
        String param = type + "," + result;
        String js = "javascript:configAuthSate(" + param + ")";
        loadJsResult(js);
    }

    private void loadJsResult(final String js) {
        if (mWebView != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl(js);
                }
            });
        }
    }
    private void loadJsThirdLoginInfo(final int type, final String result) {
        if (mWebView != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The result is inserted as raw script text. Callers pass a Gson-encoded
                    // string so that it arrives as a quoted JavaScript string literal.
                    String js = "javascript:configAuthLoginResult(" + type + "," + result + ")";
                    mWebView.loadUrl(js);
                }
            });
        }
    }

    @JavascriptInterface
    public void getLatitudeLongitude(double x, double y) {
        // Coordinates are saved before any chooser is shown, because a later button click reads
        // them through go.
        this.x = x;
        this.y = y;
        // Installed map apps are collected in a fixed order. With none installed, the store page
        // for the first package opens. With exactly one, navigation starts at once. With two or
        // more, the user picks from an action sheet.
        gpsList.clear();
        if (NavigationUtil.isAvailable(mActivity, "com.autonavi.minimap"))
            gpsList.add(mActivity.getResources().getString(R.string.send_goods_gps_gaode));
        if (NavigationUtil.isAvailable(mActivity, "com.baidu.BaiduMap"))
            gpsList.add(mActivity.getResources().getString(R.string.send_goods_gps_baidu));
        if (NavigationUtil.isAvailable(mActivity, "com.google.android.apps.maps"))
            gpsList.add(mActivity.getResources().getString(R.string.send_goods_gps_guge));
        if (gpsList.size() == 0) {
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            mActivity.startActivity(it);
        } else if (gpsList.size() == 1) {
            go(gpsList.get(0));
        } else {
            // Copied into an array because the action sheet takes button titles as an array, and
            // clicks report an index into it.
            gpsButton = new String[gpsList.size()];
            for (int i = 0; i < gpsList.size(); i++)
                gpsButton[i] = gpsList.get(i);
            showActionSheet();
        }
    }

    private void go(String type) {
        LatLng latLng = new LatLng(x, y);
        // The choice is matched by its label text. Any label other than the first two falls
        // through to the third map, so the three string resources must stay distinct.
        if (type.equals(mActivity.getResources().getString(R.string.send_goods_gps_gaode))) {
            NavigationUtil.goToGaoDeMap(mActivity, latLng);
        } else if (type.equals(mActivity.getResources().getString(R.string.send_goods_gps_baidu))) {
            NavigationUtil.goToBaiDuMap(mActivity, latLng);
        } else {
            NavigationUtil.goGugeMap(mActivity, latLng);
        }
    }

    public void showActionSheet() {
        // The theme is set before the builder runs so the sheet picks up that style.
        mActivity.setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet.createBuilder(mActivity, mActivity.getSupportFragmentManager())
                .setCancelButtonTitle(mActivity.getResources().getString(R.string.report_order_zp_cancal))
                .setOtherButtonTitles(gpsButton)
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // index counts only the non-cancel buttons, in gpsButton order.
        go(gpsButton[index]);
    }

    @JavascriptInterface
    public void scan() {
		AndPermission.with(context)
				.runtime()
				.permission(Manifest.permission.CAMERA)
				.onGranted(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						Intent intent = new Intent(mActivity, CaptureActivity.class);
				// The scan result returns to the activity's onActivityResult under request code
				// 1024, not to this class.
				mActivity.startActivityForResult(intent, 1024);
					}
				})
				.onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						loadJsPermissionResult(Constants.permissionResultTypeCamera, 0);
					}
				})
				.start();


    }

    @JavascriptInterface
    public void goTb(String url) {
        // If the app is installed, the link opens restricted to that package; otherwise its store
        // page opens.
        if (NavigationUtil.isAvailable(mActivity, "com.taobao.taobao")) {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.setPackage("com.taobao.taobao");
            context.startActivity(it);
        } else {
            Uri uri = Uri.parse("market://details?id=com.taobao.taobao");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            mActivity.startActivity(it);
        }
    }

    @JavascriptInterface
    public void downImage(final String[] photoUrls) {
		AndPermission.with(context)
				.runtime()
				.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.onGranted(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						// Files are saved to the Download folder at the root of external storage,
						// which is created if missing.
						final File file = new File(Environment.getExternalStorageDirectory(), "Download");
						if (!file.exists()) {
							file.mkdirs();
						}
						//加入下载
						for (int index = 0; index < photoUrls.length; index++) {
							String photoIndex = photoUrls[index];
							// The file name is the text after the last '/', so ".../a/b.jpg" gives
							// "b.jpg". A URL ending in '/' gives an empty name, which is skipped
							// along with "." and "..".
							final String photoName = photoIndex.substring(photoIndex.lastIndexOf("/") + 1);
							if (photoName.isEmpty() || ".".equals(photoName) || "..".equals(photoName)) {
								continue;
							}
							// Each URL downloads on its own, so every file shows its own success
							// or failure toast.
							OkHttpUtils
									.get()
									.url(photoIndex)
									.build()
									.execute(new FileCallBack(file.getPath(), photoName) {
										@Override
										public void onError(Call call, Exception e, int id) {
											if (context != null) ToastUtils.showToast(context, "下载失败");
										}

										@Override
										public void onResponse(File response, int id) {
											if (context == null) return;
											ToastUtils.showToast(context, "下载完成");
											// 最后通知图库更新
											Uri uri = Uri.fromFile(response);
											// The media-scanner broadcast makes the new file show
											// up in the gallery.
											context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
										}

										@Override
										public void inProgress(float progress, long total, int id) {

										}
									});
						}
					}
				})
				.onDenied(new Action<List<String>>() {
					@Override
					public void onAction(List<String> permissions) {
						loadJsPermissionResult(Constants.permissionResultTypePhoto, 0);
					}
				})
				.start();



    }

    @JavascriptInterface
   public void copy(String content) {
        // Uses the application context, so copying does not depend on the activity still being
        // alive.
        ClipboardManager clipboardManager = (ClipboardManager) MyWebApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    @JavascriptInterface
    public void getSource(String html) {
        System.out.println("html:" + html);
    }

    @JavascriptInterface
    public void downBase64Image(final String base64){


		AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Shows success or failure according to the boolean returned by
                        // savePicture.
                        boolean success = LocalUtils.savePicture(context, base64);
                        ToastUtils.showToast(context, success ? "保存成功" : "保存失败");
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        loadJsPermissionResult(Constants.permissionResultTypePhoto, 0);
                    }
                })
                .start();
   }


  @JavascriptInterface
public void shootVideo() {
    // The cast requires the hosting activity to be a MainActivity; any other activity throws
    // ClassCastException here.
    MainActivity activity = (MainActivity) mActivity;
    activity.shootVideo();
  }

  @JavascriptInterface
  public void playVideo(String url, String direction, String autoplay, String full) {
    // All four options are passed as strings exactly as the page sent them.
    Intent intent = new Intent(mActivity, VideoActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("direction", direction);
    intent.putExtra("autoplay", autoplay);
    intent.putExtra("full", full);
    mActivity.startActivity(intent);
  }

    /**
     * 微信登陆
     */
    @JavascriptInterface
    public void wxLogin(){
        UMAuthListener authListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String userInfo = new Gson().toJson(data);
                // The map is encoded twice. For example, {"a":"b"} becomes the literal
                // "{\"a\":\"b\"}", which the page receives as a JSON string that it must parse
                // itself.
                loadJsThirdLoginInfo(1, new Gson().toJson(userInfo));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(context, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show();
            }
        };
        UMShareAPI.get(context).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, authListener);
    }

   @JavascriptInterface
    public void aliLogin(String authInfo){
        // authV2 blocks until the user finishes, so it runs on a new thread. Its callback reaches
        // the WebView through the main-looper post.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(mActivity);
                Map<String, String> result = authTask.authV2(authInfo, true);
                String resultStr = result.get("result");
                // A missing or empty "result" entry sends nothing to the page.
                if(resultStr != null && resultStr.length() > 0){
                    loadJsThirdLoginInfo(2, new Gson().toJson(resultStr));
                }
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @JavascriptInterface
    public void aliLogin(String app_id, String pid,String sign) {
        // Assembles the fixed authorization parameters around the three values from the page, then
        // reuses the single-argument overload.
        String authInfo = "apiname=com.alipay.account.auth&app_id=" + app_id + "&" +
                "app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&" +
                "pid="+pid+"&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=20141225xxxx&" + "sign=" + sign;
        aliLogin(authInfo);
    }

    @JavascriptInterface
    public void loginSuccess() {
        // After a 1000 ms delay, cookies are enabled and persisted: CookieSyncManager.sync below
        // API 21, CookieManager.flush from API 21 on.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                CookieManager.getInstance().setAcceptCookie(true);
                //noinspection deprecation
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    CookieSyncManager.getInstance().sync();
                } else {
                    CookieManager.getInstance().flush();
                }

            }
        }, 1000);

    }


    /**
     * 无网络时显示网络异常页面
     */
    @JavascriptInterface
   public void jump(String url) {
        // The method only acts when offline. When a network is available, it does nothing.
        if (!isNetWorkAvailable(context)) {
            // 当前无网络
            // 加载网络异常显示的页面
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    WebViewClient client = mWebView.getWebViewClient();
                    // The class is compared exactly, so a subclass of MyWebViewClient would not
                    // match. The error page is shown with code -1.
                    if (client.getClass().equals(MyWebViewClient.class)) {
                        MyWebViewClient webViewClient = (MyWebViewClient) client;
                        webViewClient.showErrorPage(mWebView, -1);
                    }

                }
            });

        }
    }


    public boolean isNetWorkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        // A null network info means no active network, which counts as unavailable.
        return networkInfo != null && networkInfo.isAvailable();
    }

    /**
     * 获取设备id
     */
    @JavascriptInterface
    public String deviceId(){
        return DeviceUtils.getDeviceId(context);
    }
    /**
     * 开启直播
     * @param pushUrl
     * @param infoUrl
     */
    @JavascriptInterface
    public void openLive(final String pushUrl, final String infoUrl) {

		AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        LiveOpener liveOpener = new LiveOpener();
                        // The room opens only after both camera and microphone are granted. A
                        // denial is reported with the camera type.
                        liveOpener.openLiveRoom(mActivity, pushUrl, infoUrl);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        loadJsPermissionResult(Constants.permissionResultTypeCamera, 0);
                    }
                })
                .start();


    }



    /**
     * 人脸核实
     * @param url 人脸核实参数的JSON
     */
    @JavascriptInterface
    public void face(String url) {
        // The argument is a JSON text, not a URL. Its fields fill the SDK's InputData in the
        // constructor's order, with action-liveness mode fixed.
        FaceBean bean = JsonUtils.toBean(url, FaceBean.class);
        Bundle bd = new Bundle();

        WbCloudFaceVerifySdk.InputData inputData = new
                WbCloudFaceVerifySdk.InputData(bean.getFaceId(), bean.getOrderNo(), bean.getAppid(), bean.getApiVersion(), bean.getNonceStr(), bean.getUserId(),
                bean.getSign(), FaceVerifyStatus.Mode.ACT, bean.getKeyLicence());
        bd.putSerializable("inputData", inputData);
        bd.putString("colorMode", "white");   //当前主题背景默认色值 "white"   "black"
        bd.putString("compareType", "idCard");
        bd.putBoolean("videoUpload", false);   //设置录制视频是否上传
        bd.putBoolean("videoCheck", false);  //设置是否仅获取视频
        bd.putBoolean("enableCloseEyes", true);   //开启闭眼检测
        // Runs in two steps: initSdk must log in first, and only onLoginSuccess starts
        // verification. The page gets faceResult(1) on success, and faceResult(0) plus a toast
        // with the reason on either kind of failure.
        WbCloudFaceVerifySdk.getInstance().initSdk(context, bd, new WbCloudFaceVeirfyLoginListner() {
            @Override
            public void onLoginSuccess() {
                /** 登录成功后的回调 **/
                WbCloudFaceVerifySdk.getInstance().startWbFaceVeirifySdk(context, new WbCloudFaceVeirfyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult wbFaceVerifyResult) {
                        if (wbFaceVerifyResult.isSuccess()) {//核实成功
                            loadJsResult("javascript:faceResult(1)");
                        } else {
                            loadJsResult("javascript:faceResult(0)");
                            ToastUtils.showToast(context, wbFaceVerifyResult.getError().getReason());
                        }
                    }
                });

            }

            @Override
            public void onLoginFailed(WbFaceError wbFaceError) {
                loadJsResult("javascript:faceResult(0)");
                ToastUtils.showToast(context, wbFaceError.getReason());
            }
        });
    }


}
