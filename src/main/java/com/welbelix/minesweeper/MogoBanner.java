/*
 * Wraps an AdsMogo banner layout, placed bottom-centre and starting hidden, and lets callers
 * toggle it and release it. It also listens to the layout's callbacks, logging them and forwarding
 * request, receive, failure and click counts to Umeng analytics. Visibility changes are posted to
 * the activity's UI thread, while destroy() runs on the caller's thread.
 */
package com.welbelix.minesweeper;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.adsmogo.util.AdsMogoLayoutPosition;
import com.umeng.analytics.MobclickAgent;

public class MogoBanner implements AdsMogoListener {
	private Activity activity;
	private AdsMogoLayout adsMogoView;

	public MogoBanner(Activity activity, String mogoID) {
		this.activity = activity;
		// The layout is created GONE, so nothing appears until show() is called.
		adsMogoView = new AdsMogoLayout(activity,
				mogoID, AdsMogoLayoutPosition.CENTER_BOTTOM, 0, false);
		adsMogoView.setAdsMogoListener(this);
		adsMogoView.setVisibility(View.GONE);
	}

	public void show() {
		// runOnUiThread lets show() be called from a non-UI thread. The change runs at once if
		// already on the UI thread and is queued otherwise.
		activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				if (adsMogoView != null) {
					adsMogoView.setVisibility(View.VISIBLE);	
				}
			}
		});
	}
	
	public void hide() {
		activity.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				if (adsMogoView != null) {
					adsMogoView.setVisibility(View.GONE);
				}
			}
		});
	}
	
	public void destroy() {
		// Stops this layout's own thread first, then calls the static AdsMogoLayout.clear(), which
		// is not tied to this instance.
		if (adsMogoView != null) {
			adsMogoView.clearThread();
		}
		AdsMogoLayout.clear();
	}
	
	//**********************************************//
	//        AdsMogoListener implementation        //
	//**********************************************//
	
	@Override
	public void onClickAd(String adName) {
        Log.i("AdsMOGO SDK", "-=onClickBanner=-" + adName);
		MobclickAgent.onEvent(activity, "AdBannerClick", adName);
	}

	@Override
	public boolean onCloseAd() {
		Log.i("AdsMOGO SDK", "-=onBannerCloseAd=-");
		// Returns false for every close request.
		return false;
	}

	@Override
	public void onCloseMogoDialog() {
		Log.i("AdsMOGO SDK", "-=onBannerCloseMogoDialog=-");
	}

	@Override
	public void onFailedReceiveAd() {
		Log.i("AdsMOGO SDK", "-=onBannerFailedReceiveAd=-");
		// Failures share the AdBannerReceive event id with successful receipts and differ only by
		// the label "失败" instead of the ad network name.
		MobclickAgent.onEvent(activity, "AdBannerReceive", "失败");
	}

	@Override
	public void onRealClickAd() {
		Log.i("AdsMOGO SDK", "-=onBannerRealClickAd=-");
	}

	@Override
	public void onReceiveAd(ViewGroup view, String adName) {
        Log.i("AdsMOGO SDK", "-=onReceiveBanner=-" + adName);
        MobclickAgent.onEvent(activity, "AdBannerReceive", adName);
	}

	@Override
	public void onRequestAd(String adName) {
        Log.i("AdsMOGO SDK", "-=onRequestBanner=-" + adName);
        MobclickAgent.onEvent(activity, "AdBannerRequest", adName);
	}
	
	@Override
	public Class<? extends AdsMogoAdapter> getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum enumIndex) {
		Class<? extends AdsMogoAdapter> cuClass = null;
		if (AdsMogoCustomEventPlatformEnum.AdsMogoCustomEventPlatform_1.equals(enumIndex)) {
		}
		return cuClass;
	}
	
	@Override
	public void onInitFinish() {
		Log.i("AdsMOGO SDK", "-=onBannerInitFinish=-");
	}
}
