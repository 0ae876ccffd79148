// Stand-in for the Domob real-time splash: it has no ad and reports that the load failed.
package cn.domob.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class DomobRTSplashAd {
	private DomobRTSplashAdListener listener;

	public DomobRTSplashAd(Context context, String publisherId, String placementId,
			DomobSplashAd.DomobSplashMode mode) {
	}

	public void setRTSplashAdListener(DomobRTSplashAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always fails here; the real Domob splash can show ads.
	 */
	public void splash(Context context, View container) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onSplashLoadFailed();
			}
		});
	}
}
