// Stand-in for the AdsMogo banner listener: the one callback that the banner stand-in fires.
package com.adsmogo.controller.listener;

public interface AdsMogoListener {
	void onFailedReceiveAd();
}
