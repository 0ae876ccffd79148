/*
 * Shows a fullscreen AdsMogo splash ad, and when it closes, opens StartActivity and finishes the
 * host activity. A flag set by the success callback means closing records a "failed" state only
 * when onSplashSucceed has not run first.
 */
package com.welbelix.minesweeper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.adsmogo.splash.AdsMogoSplash;
import com.adsmogo.splash.AdsMogoSplashListener;
import com.adsmogo.util.AdsMogoSplashMode;
import com.umeng.analytics.MobclickAgent;

public class MogoSplash implements AdsMogoSplashListener {
	private Activity activity;
	private boolean splashSucceeded;

	public MogoSplash(Activity activity, String mogoID) {
		this.activity = activity;

		// The splash object is not kept in a field; only its listener registration ties it to this
		// class.
		AdsMogoSplash adsmogoSplash = new AdsMogoSplash(activity,
				mogoID, AdsMogoSplashMode.FULLSCREEN);
		adsmogoSplash.setAdsMogoSplashListener(this);
		splashSucceeded = false;
	}

	
	//********************************************//
	//       AdsMogoSplashListener implementation        //
	//********************************************//
	
	@Override
	public void onSplashError(String error) {
		Log.i("AdsMOGO SDK", "+=onSplashError=+" + error);
		// Event ids keep the spelling AdSpalsh; they are matched as exact strings, so renaming
		// them records under a different event.
		MobclickAgent.onEvent(activity, "AdSpalshError", error);		
	}
	
	@Override
	public void onSplashClose() {
		Log.i("AdsMOGO SDK", "+=onSplashClose=+");
		if (!splashSucceeded) {
			MobclickAgent.onEvent(activity, "AdSpalshState", "failed");
		}
		
		// start the main activity and leave the splash screen
        Intent intent = new Intent(activity, StartActivity.class);
        // StartActivity opens on every close, whether or not an ad was shown.
        activity.startActivity(intent);
        // finish() removes the splash activity, so it is not left below StartActivity.
        activity.finish();
	}

	@Override
	public void onSplashSucceed() {
        Log.i("AdsMOGO SDK", "+=onSplashSucceed=+");
        splashSucceeded = true;
        MobclickAgent.onEvent(activity, "AdSpalshState", "succeed");
	}

	@Override
	public void onSplashClickAd(String adName) {
        Log.i("AdsMOGO SDK", "+=onClickSplash=+" + adName);
        MobclickAgent.onEvent(activity, "AdSpalshClick", adName);		
	}
	
	@Override
	public void onSplashRealClickAd(String adName) {
        Log.i("AdsMOGO SDK", "+=onSplashRealClickAd=+" + adName);	
	}
	
}
