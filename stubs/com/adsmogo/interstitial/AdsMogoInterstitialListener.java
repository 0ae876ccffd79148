// Stand-in for the AdsMogo interstitial listener: the one callback that the stand-in fires.
package com.adsmogo.interstitial;

public interface AdsMogoInterstitialListener {
	void onInterstitialCloseAd(boolean isAutomaticClosing);
}
