// Stand-in for the Domob interstitial listener: the one callback that the stand-in fires.
package cn.domob.android.ads;

public interface DomobInterstitialAdListener {
	void onInterstitialAdFailed();
}
