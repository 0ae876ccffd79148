// Stand-in for the AdsMogo splash: it has no ad, reports the error and closes.
package com.adsmogo.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.adsmogo.util.AdsMogoSplashMode;

public class AdsMogoSplash {
	public AdsMogoSplash(Activity activity, String appKey, AdsMogoSplashMode mode) {
	}

	/**
	 * Never shows an ad, unlike the real AdsMogo splash.
	 */
	public void setAdsMogoSplashListener(final AdsMogoSplashListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onSplashError("no ad");
				listener.onSplashClose();
			}
		});
	}
}
