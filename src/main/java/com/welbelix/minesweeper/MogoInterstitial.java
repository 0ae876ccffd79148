/*
 * Sets up the AdsMogo default interstitial for one activity and exposes show, cancel, activity
 * rebinding and teardown. It also turns SDK callbacks into log lines, Umeng events and Unity
 * messages. The constructor fixes the call order: the app key and activity are set on the manager
 * class before its shared instance initializes and returns the default interstitial, which then
 * gets this object as its listener. show, cancel and change are posted to the activity's UI
 * thread; destroy runs on the caller's thread.
 */
package com.welbelix.minesweeper;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adapters.AdsMogoInterstitialCustomEventPlatformAdapter;
import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.adsmogo.interstitial.AdsMogoInterstitialManager;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

public class MogoInterstitial implements AdsMogoInterstitialListener {
	private Activity activity;
	private AdsMogoInterstitialManager interstitialManager;
	private AdsMogoInterstitial interstitial;
	
	public MogoInterstitial(Activity activity, String mogoID) {
		this.activity = activity;
		AdsMogoInterstitialManager.setDefaultInitAppKey(mogoID);
		AdsMogoInterstitialManager.setInitActivity(activity);
		interstitialManager = AdsMogoInterstitialManager.shareInstance();
		interstitialManager.initDefaultInterstitial();
		interstitial = interstitialManager.defaultInterstitial();
		interstitial.setAdsMogoInterstitialListener(this);
	}
	
	public void show() {
		activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				// Each call asks the shared manager to show the default interstitial, passing
				// true.
				interstitialManager.defaultInterstitialShow(true);
			}
		});
	}
	
	public void cancel() {
		activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				interstitialManager.defaultInterstitialCancel();
			}
		});
	}

	public void change() {
		activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				// The field is never reassigned, so this always rebinds the interstitial to the
				// activity given to the constructor.
				interstitial.changeCurrentActivity(activity);
			}
		});
	}
	
	public void destroy() {
		interstitialManager.removeDefaultInterstitialInstance();
	}
	

	//*******************************************************//
	//       AdsMogoInterstitialListener implementation      //
	//*******************************************************//
	
	@Override
	public void onInterstitialClickAd(String adName) {
        Log.i("AdsMOGO SDK", "*=onClickInterstitial=*" + adName);
        MobclickAgent.onEvent(activity, "AdInterstitialClick", adName);
	}

	@Override
	public void onInterstitialRealClickAd(String adName) {
        Log.i("AdsMOGO SDK", "*=onInterstitialRealClickAd=*" + adName);
	}

	@Override
	public View onInterstitialGetView() {
		Log.i("AdsMOGO SDK", "*=onInterstitialGetView=*");
		return null;	
	}

	@Override
	public boolean onInterstitialClickCloseButton() {
		Log.i("AdsMOGO SDK", "*=关闭按钮回调=*");
		return false;
	}

	@Override
	public void onInterstitialCloseAd(boolean isAutomaticClosing) {
		if (isAutomaticClosing) {
			Log.i("AdsMOGO SDK", "*=自动关闭=*");
		} else if (!isAutomaticClosing) {
			Log.i("AdsMOGO SDK", "*=手动关闭=*");
		}

		// UnitySendMessage calls method GetEvent on the GameObject "Main Camera" with
		// "CloseInterstitial", for automatic and manual closes alike.
		UnityPlayer.UnitySendMessage("Main Camera", "GetEvent", "CloseInterstitial");
	}

	@Override
	public Class<? extends AdsMogoInterstitialCustomEventPlatformAdapter> getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum enumIndex) {
		// Returns null for every platform value, so no custom adapter class is supplied.
		return null;
	}

	@Override
	public void onShowInterstitialScreen(final String adNet) {
        Log.i("AdsMOGO SDK", "*=onShowInterstitial=*" + adNet);
        MobclickAgent.onEvent(activity, "AdInterstitialShow", adNet);
        // Sends "ShowInterstitial" to the same Unity receiver that gets "CloseInterstitial" on
        // close.
        UnityPlayer.UnitySendMessage("Main Camera", "GetEvent", "ShowInterstitial");
	}

	@Override
	public boolean onInterstitialStaleDated(String adNet) {
		Log.i("AdsMOGO SDK", "*=onInterstitialStaleDated=*" + adNet);
		return false;
	}
	
	@Override
	public void onInitFinish() {
		Log.i("AdsMOGO SDK", "*=onInterstitialInitFinish=*");
	}
	
	@Override
	public void onVideoReward(String rewardedNetwork, double rewardNum) {
		Log.i("AdsMOGO SDK", "*=onInterstitialReward=*" + rewardedNetwork);
	}
}
