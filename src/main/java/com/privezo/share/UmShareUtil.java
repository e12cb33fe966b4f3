/*
 * Shows a three-item share sheet and shares the current ShareContentBean as a web link on the
 * chosen platform through a Umeng ShareAction. initializeData has to run before a button is
 * tapped, because the click handler reads the bean's fields. A share error is shown as a toast.
 */
package com.privezo.share;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import com.privezo.R;
import com.privezo.util.*;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.*;

public class UmShareUtil implements ActionSheet.ActionSheetListener {

	/**
	 * The order has to match the button titles in openUmDialog: index 0 is WeChat, 1 is Moments
	 * and 2 is QQ.
	 */
	private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};

	private final Context context;
	private final FragmentActivity activity;
	private ShareContentBean bean;

	public UmShareUtil(Context context, FragmentActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public void initializeData(ShareContentBean bean) {
		this.bean = bean;
	}

	public void openUmDialog() {
		ActionSheet.createBuilder(context, activity.getSupportFragmentManager())
				.setCancelButtonTitle(context.getString(R.string.report_order_zp_cancal))
				.setOtherButtonTitles(context.getString(R.string.share_wechat), context.getString(R.string.share_moments),
						context.getString(R.string.share_qq))
				.setCancelableOnTouchOutside(true).setListener(this).show();
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		SHARE_MEDIA platform = PLATFORMS[index];
		// WEIXIN takes shareUrlWeChat and QQ takes shareUrlQQ. The remaining WEIXIN_CIRCLE takes
		// content, which holds the Moments link.
		UMWeb web = new UMWeb(platform == SHARE_MEDIA.WEIXIN ? bean.shareUrlWeChat
				: platform == SHARE_MEDIA.QQ ? bean.shareUrlQQ : bean.content);
		web.setTitle(bean.subject);
		web.setThumb(new UMImage(context, bean.imageUrl));
		// The lambda gets the platform and a throwable and shows the throwable's message after the
		// share-failed prefix.
		new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback((media, t) ->
				ToastUtils.showToast(context, "分享失败：" + t.getMessage())).share();
	}
}
