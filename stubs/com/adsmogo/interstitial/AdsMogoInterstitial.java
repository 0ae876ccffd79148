// Stand-in for the AdsMogo interstitial: it has no ad and closes at once.
package com.adsmogo.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdsMogoInterstitial {
	private final String appId;

	public AdsMogoInterstitial(Activity activity, String appId, boolean manualRefresh) {
		this.appId = appId;
	}

	/**
	 * Closes at once; real AdsMogo can show an ad first.
	 */
	public void setAdsMogoInterstitialListener(final AdsMogoInterstitialListener listener) {
		Log.i("AdsMogoInterstitial", "interstitial requested for " + appId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInterstitialCloseAd(true);
			}
		});
	}
}
