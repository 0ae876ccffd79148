/*
 * One class serves two screens. The StartActivity constructor ties the start-screen interstitial
 * into the ad chain, and the GameActivity constructor serves the in-game interstitial for
 * analytics. Only the field set by the matching constructor is non-null, so each callback has to
 * come from the listener built for its own screen.
 */
package com.welbelix.minesweeper;

import android.app.Activity;

import cn.domob.android.ads.DomobInterstitialAdListener;

import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.umeng.analytics.MobclickAgent;

import common.util.AppLog;

// 插屏回调：开屏界面的多盟插屏与游戏界面的芒果插屏
class InterstitialListenerImpl implements DomobInterstitialAdListener, AdsMogoInterstitialListener {
	private StartActivity startActivity;
	private Activity gameActivity;

	InterstitialListenerImpl(StartActivity activity) {
		startActivity = activity;
	}

	InterstitialListenerImpl(GameActivity activity) {
		gameActivity = activity;
	}

	// 多盟插屏没有广告：易传媒也已答复就进入菜单
	@Override
	public void onInterstitialAdFailed() {
		AppLog.log("开屏", "多盟插屏没有广告");
		startActivity.interstitialAd = null;
		if (startActivity.adEngine == null)
			startActivity.skipToMenu("无广告");
	}

	@Override
	public void onInterstitialCloseAd(boolean isAutomaticClosing) {
		MobclickAgent.onEvent(gameActivity, "AdInterstitialReceive", "失败");
	}
}
