// Stand-in for the AdChina full-screen listener: the one callback that the stand-in fires.
package com.adchina.android.ads;

public interface AdFsListener {
	void onFailedToReceiveFullScreenAd();
}
