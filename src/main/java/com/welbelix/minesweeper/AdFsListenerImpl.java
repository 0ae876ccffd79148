/*
 * Handles the full-screen engine's no-ad callback on the start screen. Setting adEngine to null
 * marks this source as answered. InterstitialListenerImpl checks the same field, so whichever of
 * the two reports no ad last calls skipToMenu.
 */
package com.welbelix.minesweeper;

import com.adchina.android.ads.AdFsListener;

import common.util.AppLog;

// 易传媒全屏广告回调：没有广告时，多盟插屏也已答复就进入菜单
class AdFsListenerImpl implements AdFsListener {
	private final StartActivity activity;

	AdFsListenerImpl(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailedToReceiveFullScreenAd() {
		AppLog.log("开屏", "易传媒全屏没有广告");
		activity.adEngine = null;
		if (activity.interstitialAd == null)
			activity.skipToMenu("无广告");
	}
}
