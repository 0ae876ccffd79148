// Stand-in for the Domob interstitial: its load finds no ad.
package cn.domob.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DomobInterstitialAd {
	private DomobInterstitialAdListener listener;

	public DomobInterstitialAd(Context context, String publisherId, String placementId, String size) {
	}

	public void setInterstitialAdListener(DomobInterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always fails here; Domob's real load can also deliver ads.
	 */
	public void loadInterstitialAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInterstitialAdFailed();
			}
		});
	}
}
