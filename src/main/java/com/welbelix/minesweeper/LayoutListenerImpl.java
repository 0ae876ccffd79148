/*
 * Reports each failed banner load on the game screen to the analytics agent as an AdBannerReceive
 * event.
 */
package com.welbelix.minesweeper;

import com.adsmogo.controller.listener.AdsMogoListener;
import com.umeng.analytics.MobclickAgent;

// 游戏界面广告条回调
class LayoutListenerImpl implements AdsMogoListener {
	private final GameActivity activity;

	LayoutListenerImpl(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailedReceiveAd() {
		MobclickAgent.onEvent(activity, "AdBannerReceive", "失败");
	}
}
