/*
 * Turns one AdChina ad request into the mediation framework's callbacks. handle() sets the
 * SDK-wide AdManager options from targeting data, then branches on the config center's ad type:
 * type 128 starts a full-screen ad, type 2 adds a banner view, and type 8 starts a video ad. The
 * SDK then calls back through the banner, full-screen and video listener methods, and these all
 * feed sendResult, sendReadyed and sendCloseed. Each of those helpers stops the timer, reports
 * only while the activity is still running, and clears its listener afterwards. Full-screen and
 * video ads are shown later by showInterstitialAd() and startVideo(), which fetch the engine
 * through AdEngine.getAdEngine().
 */
package com.adsmogo.adapters.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adchina.android.ads.AdBannerListener;
import com.adchina.android.ads.AdEngine;
import com.adchina.android.ads.AdFsListener;
import com.adchina.android.ads.AdManager;
import com.adchina.android.ads.AdVideoFinishListener;
import com.adchina.android.ads.AdVideoListener;
import com.adchina.android.ads.views.AdView;
import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.controller.adsmogoconfigsource.AdsMogoConfigCenter;
import com.adsmogo.interstitial.AdsMogoConfigInterface;
import com.adsmogo.interstitial.AdsMogoInterstitialCore;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.AdsMogoTargeting;
import com.adsmogo.util.L;

import java.lang.ref.WeakReference;

/**
 * AdChina SDK adapter
 */
public class AdChinaAdapter extends AdsMogoAdapter implements AdBannerListener, AdFsListener, AdVideoFinishListener, AdVideoListener {
	
	private Activity activity;
	private AdsMogoConfigCenter configCenter;
	private AdView adView;
	private AdsMogoConfigInterface adsMogoConfigInterface;
    /**
     * Set to true before each banner starts. onRefreshAd reports success only on the refresh that
     * flips it back to false.
     */
    private boolean awaitingFirstRefresh = true;
    /**
     * Set by both video failure callbacks and cleared at the start of handle(). While it is true,
     * finished() sends no close event, so a failed video does not also report a close.
     */
    private boolean isVideoError = false;

	public AdChinaAdapter(AdsMogoConfigInterface adsMogoConfigInterface,Ration ration) {
		super(adsMogoConfigInterface,ration);
		L.i("AdsMOGO SDK", "start AdChinaAdapter");
	}

	@Override
	public Ration click() {
		return this.getRation();
	}

	@Override
	public void finish() {}

	@Override
	public void finished(Context context, Object o) {
		L.d("AdsMOGO SDK", "AdChina video finished");
		if (!isVideoError) {
			sendCloseed();
		}
	}

	@Override
	public void handle() {
		L.i("AdsMOGO SDK", "adchian handle");
		// Every lookup below returns silently on null, because the config interface and the
		// activity are reached through weak references. No failure is reported in those cases.
		this.adsMogoConfigInterface = (AdsMogoConfigInterface) adsMogoConfigInterfaceReference.get();
		if(adsMogoConfigInterface==null)return;
		WeakReference activityReference = adsMogoConfigInterface.getActivityReference();
		if(activityReference==null)return;
		activity = (Activity) activityReference.get();
		if(activity == null)return;
		configCenter = adsMogoConfigInterface.getAdsMogoConfigCenter();
		if(configCenter==null)return;
		// Reset on each request so that a video failure from an earlier run cannot suppress this
		// run's close event.
		isVideoError = false;
		// Any exception while setting these SDK-wide options reports failure and returns before
		// any ad is requested.
		try {
		    AdManager.setmVideoPlayer(false);
		    AdManager.setAnimation(true);
			AdManager.setLocationManager((LocationManager)activity.getSystemService(Context.LOCATION_SERVICE));
			AdManager.setDebugMode(false);
			AdManager.setLogMode(false);
			AdManager.setRefershinterval(-1);
			AdManager.setmLogShow(true);
			String appName = AdsMogoTargeting.getAppName();
			// Each targeting value is forwarded only when it is non-empty. A null or "" value
			// leaves that AdManager setting untouched.
			if(!TextUtils.isEmpty(appName)){
				AdManager.setAppName(appName);
			}
			String keywords = AdsMogoTargeting.getKeywords();
			if(!TextUtils.isEmpty(keywords)){
				AdManager.setContentTargeting(keywords);
			}
			String birthday = AdsMogoTargeting.getBirthday();
			if(!TextUtils.isEmpty(birthday)){
				AdManager.setBirthday(birthday);
			}
			String postalCode = AdsMogoTargeting.getPostalCode();
			if(!TextUtils.isEmpty(postalCode)){
				AdManager.setPostalCode(postalCode);
			}
			
			String teleNumber = ((TelephonyManager) activity.getSystemService(
					Context.TELEPHONY_SERVICE)).getLine1Number();
			if(!TextUtils.isEmpty(teleNumber)){
				AdManager.setTelephoneNumber(teleNumber);
			}
		} catch (Exception e) {
			L.e("AdsMOGO SDK","adhcina err :"+e);
			sendResult(false,null);
			return;
		}
		try {
		    
			// startFullTimer may throw. In that case the plain startTimer is the fallback, so a
			// timer is still started before the request.
			if(configCenter.getAdType() == 128){
				try {
                    startFullTimer();
                } catch (Exception e){
                    startTimer();
                }
				AdEngine engine;
				// The ration key is used as the ad-space id for this request.
				AdManager.setFullScreenAdspaceId(getRation().key);
				AdManager.setAdWindowBackgroundColor(0x666666);  
				AdManager.setAdWindowBackgroundOpacity(170);  
				AdManager.setFullScreenTimerTextColor(Color.WHITE); 
				engine = AdEngine.initAdEngine(activity);
				
				//设置监听器
				engine.setAdFsListener(this);
				engine.startFullScreenAd(false);
			}else if(configCenter.getAdType() == 2){
				startTimer();
				// The banner is added centred in the framework's layout, and the first-refresh
				// flag is re-armed, before the listener is set and start() is called.
				adView = new AdView(activity, getRation().key, true, false);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
				adsMogoConfigInterface.addMogoView(adView,params);
				awaitingFirstRefresh = true; 
				adView.setAdBannerListener(this);  
				adView.start();
			}else if(configCenter.getAdType() == 8){
			    try {
                    startFullTimer();
                } catch (Exception e){
                    startTimer();
                }
			    AdEngine engine;
                AdManager.setVideoAdspaceId(getRation().key);
                AdManager.setAdWindowBackgroundColor(0x666666);  
                AdManager.setAdWindowBackgroundOpacity(170);
                engine = AdEngine.initAdEngine(activity);
                engine.setAdVideoListener(this);
                engine.setVideoFinishEvent(this);
                engine.startVideoAd();
                
			}else{
				L.e("AdsMOGO SDK", "nonsupport type");
				sendResult(false,null);
			} 
		} catch (IllegalArgumentException e) {
			sendResult(false,adView);
			L.e("AdsMOGO SDK", "adchina err :"+e);
		}
	}
	

	/**
	 * Drops the banner view and the core listener. Any later sendResult then finds no listener and
	 * reports nothing.
	 */
	@Override
	public void clearCache() {
        super.clearCache();
		L.d("AdsMOGO SDK", "AdChina Finished");
		if(adView!=null){
			adView = null;
		}
		adsMogoCoreListener=null;
	}

	/**
	 * Reports the timeout as a failed request, passing the banner view if one was created.
	 */
	@Override
	public void requestTimeOut() {
	    super.requestTimeOut();
		L.e("AdsMOGO SDK", "AdChina Time out");
		sendResult(false, adView);
	}
	
	@Override
	public boolean OnRecvSms(AdView view, String message) {
		return false;
	}

	@Override
	public void onClickBanner(AdView view) {
	}

	
	@Override
	public void onEndFullScreenLandpage() {
	}

	

	/**
	 * Reports failure with the adapter's own adView field rather than the callback's view, then
	 * drops that view's drawing cache.
	 */
	@Override
	public void onFailedToReceiveAd(AdView view) {
		L.d("AdsMOGO SDK", "AdChina onFailedToReceiveAd");
		AdEngine.getAdEngine();
		sendResult(false,adView);
		view.destroyDrawingCache();
	}


	@Override
	public void onFailedToRefreshAd(AdView view) {
		sendResult(false,view);
	}

	@Override
	public void onReceiveAd(AdView bannerView) {
		L.d("AdsMOGO SDK", "AdChina BannerAd success");
		AdEngine.getAdEngine();
		if (!activity.isFinishing())
		{
			sendResult(true,bannerView);
		}
	}

	@Override
	public void onRefreshAd(AdView view) {
		// Only the first refresh after a banner is created counts as success. Later refreshes are
		// ignored until handle() resets awaitingFirstRefresh.
		if (awaitingFirstRefresh) {
			L.d("AdsMOGO SDK", "AdChina onRefreshAd");
			awaitingFirstRefresh = false;
			AdEngine.getAdEngine();
			if (!activity.isFinishing()) {
				sendResult(true, view);
			}
		}
	}

	@Override
	public void onStartFullScreenLandPage() {
	}

	/**
	 * Counts a click against this ration with the interstitial core, but only for type 128. The
	 * core is held weakly, and if it has been collected the click is skipped.
	 */
	@Override
	public void onClickFs() {
		if(configCenter==null)return;
		if(configCenter.getAdType() == 128){
			AdsMogoInterstitialCore adsMogoInterstitialCore = (AdsMogoInterstitialCore) adsMogoInterstitialCoreReference.get();
			if(adsMogoInterstitialCore==null)return;
			adsMogoInterstitialCore.countClick(getRation());
		}
	}

    /**
     * Both video failures set isVideoError before reporting, so the later finished() callback does
     * not send a close.
     */
    @Override
    public void onFailedToPlayVideoAd() {
        L.d("AdsMOGO SDK", "AdChina onFailedToPlayVideoAd");
        isVideoError = true;
        sendResult(false,null);  
    }

    @Override
    public void onFailedToReceiveFullScreenAd() {
        L.d("AdsMOGO SDK", "AdChina onFailedToReceiveFullScreenAd");
        AdEngine.getAdEngine();
        if (!activity.isFinishing()) {
            sendResult(false, null);
        }
    }

    @Override
    public void onFailedToReceiveVideoAd() {
        L.d("AdsMOGO SDK", "AdChina onFailedToReceiveVideoAd");
        isVideoError = true;
        sendResult(false,null);
    }

    /**
     * Video success is reported when playback starts. For type 8, sendResult does not follow it
     * with a close.
     */
    @Override
    public void onPlayVideoAd() {
        L.i("AdsMOGO SDK", "adchina onPlayVideoAd");
        sendResult(true,null);
    }

    /**
     * Receiving a full-screen or video ad only marks the adapter ready. Success comes later, from
     * onDisplayFullScreenAd or onPlayVideoAd.
     */
    @Override
    public void onReceiveFullScreenAd() {
        L.d("AdsMOGO SDK", "AdChina FullScreenAd onReceiveFullScreenAd");
        sendReadyed();
    }

    @Override
    public void onReceiveVideoAd() {
        L.d("AdsMOGO SDK", "AdChina VideoScreenAd onReceiveVideoAd");
            sendReadyed();
    }

    @Override
    public void onClickVideo() {
        if(configCenter==null)return;
        if(configCenter.getAdType() == 8){
            AdsMogoInterstitialCore adsMogoInterstitialCore = (AdsMogoInterstitialCore) adsMogoInterstitialCoreReference.get();
            if(adsMogoInterstitialCore==null)return;
            adsMogoInterstitialCore.countClick(getRation());
        }
    }

    /**
     * For type 128, sendResult reports success here and then immediately sends the close event as
     * well.
     */
    @Override
    public void onDisplayFullScreenAd() {
        L.i("AdsMOGO SDK", "adchina onDisplayFullScreenAd");
        sendResult(true, null);
    }
    
    /**
     * Shows the full-screen ad loaded by handle(). A timer is started for this display phase, and
     * nothing is shown if the activity is finishing.
     */
    @Override
    public void showInterstitialAd() {
        super.showInterstitialAd();
        L.d("AdsMOGO SDK", "AdChina FullScreenAd success");
        AdEngine engine;
        try {
            startFullTimer();
        } catch (Exception e){
            startTimer();
        }
        if (!activity.isFinishing())
        {
            engine = AdEngine.getAdEngine();
            engine.showFullScreenAd(null);  //此处传递null值
        }
    }

    /**
     * Plays the video prepared by handle(), with the same timer fallback and the same
     * finishing-activity check as showInterstitialAd().
     */
    @Override
    public void startVideo() {
        super.startVideo();
        L.d("AdsMOGO SDK", "AdChina Video startVideo");
        AdEngine engine;
        try {
            startFullTimer();
        } catch (Exception e){
            startTimer();
        }
        if (!activity.isFinishing())
        {
            engine = AdEngine.getAdEngine();
            engine.playVideo(null);  //此处传递null值
        }
    }
    
    /**
     * 发送广告关闭的回调
     */
    private void sendCloseed() {
        // Stops the timer first. The close listener is cleared only while the activity is alive,
        // so a finishing activity leaves it set.
        shoutdownTimer();
        if (activity != null && !activity.isFinishing()) {
            if (adsMogoInterstitialCloseedListener != null) {
                adsMogoInterstitialCloseedListener.onInterstitialCloseed();
            }
            adsMogoInterstitialCloseedListener = null;
        }
    }

    /**
     * 发送广告预加载完成
     */
    private void sendReadyed() {
        shoutdownTimer();
        if (activity != null && !activity.isFinishing()) {
            // Marks the adapter ready, then passes the ration name to the ready listener. A fixed
            // fallback label is used when the name is null or empty, and the listener is cleared
            // afterwards.
            setReadyed(true);
            if (adsMogoReadyCoreListener != null) {
                String ad_type = getRation().name;
                adsMogoReadyCoreListener.onReadyed(TextUtils.isEmpty(ad_type) ? "补余" : ad_type);
            }
            adsMogoReadyCoreListener = null;
        }
    }
    
    /**
     * Stops the timer and, if the activity is alive and a core listener exists, reports either
     * failure with the given view or success with code 21. For types 2 and 128, success is
     * followed by sendCloseed; for example, a banner success calls requestAdSuccess(view, 21) and
     * then notifies the close listener. For type 8, the close comes later from finished(). Any
     * other type reports nothing on success, but the listener is still cleared.
     */
    private void sendResult(boolean isSuccess, ViewGroup configObject){
    	shoutdownTimer();
    	if (activity != null && !activity.isFinishing()) {
			if (adsMogoCoreListener != null) {
				if (!isSuccess) {
					adsMogoCoreListener.requestAdFail(configObject);
				} else {
                    if (configCenter.getAdType() == 128
                            || configCenter.getAdType() == 2) {
                        adsMogoCoreListener.requestAdSuccess(configObject, 21);
                        sendCloseed();
                    } else if (configCenter.getAdType() == 8) {
                        adsMogoCoreListener.requestAdSuccess(configObject, 21);
                    }
				}
				adsMogoCoreListener = null;
			}
		}
    }
    
}
