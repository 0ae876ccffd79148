// Stand-in for the Adwo full-screen displayer: its request finds no ad.
package com.adwo.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdDisplayer {
	private FullScreenAdListener listener;
	private byte form, type;

	public static AdDisplayer getInstance(Activity activity) {
		return new AdDisplayer();
	}

	public void setDesireAdForm(byte form) {
		this.form = form;
	}

	public void setDesireAdType(byte type) {
		this.type = type;
	}

	public void initParems(String publisherId, boolean testMode, FullScreenAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always fails; the real Adwo displayer can show full-screen ads.
	 */
	public void requestFullScreenAd() {
		Log.i("AdDisplayer", "full screen ad requested, form " + form + ", type " + type);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onFailedToReceiveAd();
			}
		});
	}

	public void dismissDisplayer() {
		listener = null;
	}
}
