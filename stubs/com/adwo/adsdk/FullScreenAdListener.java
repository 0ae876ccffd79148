// Stand-in for the Adwo full-screen listener: the one callback that the stand-in fires.
package com.adwo.adsdk;

public interface FullScreenAdListener {
	void onFailedToReceiveAd();
}
