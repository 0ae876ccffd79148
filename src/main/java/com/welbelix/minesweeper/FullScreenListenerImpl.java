/*
 * Handles the no-ad callback of the second start-screen source. It clears waitingForAd and sets
 * adLoadFailed. It starts the adEngine full-screen request only if splashAd is already null;
 * otherwise SplashAdListenerImpl starts it when that source fails.
 */
package com.welbelix.minesweeper;

import com.adwo.adsdk.FullScreenAdListener;

import common.util.AppLog;

// 安沃全屏广告回调：没有广告时，在多盟开屏之后轮到易传媒
class FullScreenListenerImpl implements FullScreenAdListener {
	private final StartActivity activity;

	FullScreenListenerImpl(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailedToReceiveAd() {
		AppLog.log("开屏", "安沃全屏没有广告");
		activity.waitingForAd = false;
		activity.adLoadFailed = true;
		if (activity.splashAd == null)
			activity.adEngine.startFullScreenAd(false);
	}
}
