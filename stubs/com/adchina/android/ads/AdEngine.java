// Stand-in for the AdChina engine: a full-screen request finds no ad.
package com.adchina.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdEngine {
	private static AdEngine engine;
	private AdFsListener listener;

	public static AdEngine initAdEngine(Context context) {
		engine = new AdEngine();
		return engine;
	}

	public static AdEngine getAdEngine() {
		return engine;
	}

	public void setAdFsListener(AdFsListener listener) {
		this.listener = listener;
	}

	/**
	 * Only logs and fails; AdChina's real engine can show full-screen ads.
	 */
	public void startFullScreenAd(boolean show) {
		Log.i("AdEngine", "full screen ad requested for adspace " + AdManager.fullScreenAdspaceId + ", opacity "
				+ AdManager.backgroundOpacity + ", timer colour " + Integer.toHexString(AdManager.timerTextColor));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onFailedToReceiveFullScreenAd();
			}
		});
	}
}
