// Stand-in for the AdsMogo banner view: an empty view whose request answers "no ad".
package com.adsmogo.adview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.adsmogo.controller.listener.AdsMogoListener;

public class AdsMogoLayout extends View {
	private final String appId;

	public AdsMogoLayout(Activity activity, String appId) {
		super(activity);
		this.appId = appId;
	}

	/**
	 * Always fails here; real AdsMogo banners can receive ads.
	 */
	public void setAdsMogoListener(final AdsMogoListener listener) {
		Log.i("AdsMogoLayout", "banner requested for " + appId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onFailedReceiveAd();
			}
		});
	}

	public void clearThread() {
		Log.i("AdsMogoLayout", "banner stopped for " + appId);
	}

	public static void clear() {
		Log.i("AdsMogoLayout", "banners cleared");
	}
}
