/*
 * First link of the start-screen ad chain. FullScreenListenerImpl checks whether splashAd is null,
 * so whichever of these two sources reports no ad second starts the adEngine full-screen request.
 */
package com.welbelix.minesweeper;

import cn.domob.android.ads.DomobRTSplashAdListener;

import common.util.AppLog;

// 多盟开屏回调：没有广告时轮到安沃全屏广告
class SplashAdListenerImpl implements DomobRTSplashAdListener {
	private final StartActivity activity;

	SplashAdListenerImpl(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSplashLoadFailed() {
		AppLog.log("开屏", "多盟开屏没有广告");
		activity.splashAd = null;
		// 安沃已答复没有广告时，接着请求易传媒；否则等安沃的回调
		if (activity.adLoadFailed)
			activity.adEngine.startFullScreenAd(false);
	}
}
