/*
 * Splash screen that sets the global screen scaling, initialises the app-wide data and settings,
 * then starts several ad requests before showing the real-time splash ad. Screen size and scale
 * values are written into static ScreenConfig fields that other screens read later. The listener
 * objects are built with this activity and handle the ad results. skipToMenu is the exit to the
 * main menu. The flags adLoadFailed, splashFinished, waitingForAd and rtSplashShown are state held
 * here for those listeners. In this class only splashFinished is read, in onResume.
 */
package com.welbelix.minesweeper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.domob.android.ads.DomobInterstitialAd;
import cn.domob.android.ads.DomobInterstitialAdListener;
import cn.domob.android.ads.DomobRTSplashAd;
import cn.domob.android.ads.DomobRTSplashAdListener;
import cn.domob.android.ads.DomobSplashAd.DomobSplashMode;

import com.adchina.android.ads.AdEngine;
import com.adchina.android.ads.AdFsListener;
import com.adchina.android.ads.AdManager;
import com.adwo.adsdk.AdDisplayer;
import com.adwo.adsdk.FullScreenAdListener;
import com.umeng.analytics.MobclickAgent;

import common.app.AppInitializer;
import common.app.DataInitializer;
import game.util.MusicPlayer;
import game.util.MusicSettings;
import game.util.ScreenConfig;
import common.app.VibrateSettings;
import common.app.VolumeSettings;
import common.util.AppLog;

//开屏界面展示完成后，自动跳转到程序主菜单界面
public class StartActivity extends Activity {
	DomobRTSplashAd splashAd;
	AdEngine adEngine;
	DomobInterstitialAd interstitialAd;
	
	private DomobRTSplashAdListener splashAdListener = new SplashAdListenerImpl(this);
	private AdFsListener adFsListener = new AdFsListenerImpl(this);
	private FullScreenAdListener fullScreenAdListener = new FullScreenListenerImpl(this);	
	private DomobInterstitialAdListener interstitialAdListener = new InterstitialListenerImpl(this);
	
    //开屏广告调用相关变量	
    AdDisplayer adDisplayer; 
    boolean adLoadFailed;
    boolean splashFinished;
	boolean waitingForAd;
    boolean rtSplashShown;
    
	/**
	 * Package-private and final so the listener classes can call it. It records a "splash"
	 * analytics event tagged with the given network name, then opens MenuActivity. finish()
	 * removes the splash from the back stack, so Back does not return to it.
	 */
	final void skipToMenu(String adNetworkName)
	{
		MobclickAgent.onEvent(this, "splash", adNetworkName);
		AppLog.log("开屏", "开屏跳转到菜单界面，经由:" + adNetworkName);
        Intent intent = new Intent(this, MenuActivity.class);
        startActivity(intent);
		finish();
	}	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashlayout);
		
		AppLog.enabled = false;
	
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
        ScreenConfig.screenWidth= dm.widthPixels;
        ScreenConfig.screenHeight = dm.heightPixels;
        
        //给定不同的设计尺寸
        if (ScreenConfig.screenWidth > ScreenConfig.screenHeight)
        {
        	// Width greater than height picks the landscape design size. A square screen falls
        	// into the portrait branch below.
        	ScreenConfig.designWidth = 1280;
        	ScreenConfig.designHeight = 800;
        }
      
        else
        {
            ScreenConfig.designWidth = 800;
        	ScreenConfig.designHeight = 1280;
        }
        
        
        
        //现在 设计尺寸已定 可计算缩放比例
        ScreenConfig.scaleX = (float)ScreenConfig.screenWidth / ScreenConfig.designWidth;
        // The float cast avoids integer division. For example, a 720x1280 portrait screen gives
        // scaleX 720/800 = 0.9 and scaleY 1280/1280 = 1.0, where plain int division would give 0
        // and 1.
        ScreenConfig.scaleY = (float)ScreenConfig.screenHeight / ScreenConfig.designHeight;
		
        // A single matrix holds both scale factors and is kept statically for later drawing code.
        ScreenConfig.scaleMatrix = new Matrix();
        ScreenConfig.scaleMatrix.setScale(ScreenConfig.scaleX, ScreenConfig.scaleY);
        
		Context appContext = getApplicationContext();
        
		// The application context is passed so these initialisers are not tied to this activity,
		// which finishes soon.
		AppInitializer.init(appContext);
		
		//初始化游戏数据
		DataInitializer.init(appContext);
		
		//音频初始化
		MusicPlayer.init(appContext);
		
		//准备初始化设置文件
		MusicSettings.init(appContext);
		
		//准备初始化设置的振动选项
		VibrateSettings.init(appContext);
		
		//准备初始化设置的声音
		VolumeSettings.init(appContext);
	        
        //adwo初始化
        adLoadFailed = false;
        // waitingForAd is set before the full-screen request below, so listener callbacks see it
        // already true.
        waitingForAd = true;
        adDisplayer = AdDisplayer.getInstance(this);
        adDisplayer.setDesireAdForm((byte) 1);
        adDisplayer.setDesireAdType((byte)0);
       
        try
        {
        	// Only StringIndexOutOfBoundsException is caught. It is reported to analytics and
        	// logcat, and requestFullScreenAd is still called afterwards.
        	adDisplayer.initParems("YOUR_ADWO_PUBLISHER_ID", false, fullScreenAdListener);
        }
        
        catch(java.lang.StringIndexOutOfBoundsException e)
        {
        	MobclickAgent.onEvent(this, "exception", "StringIndexOutOfBoundsException@initAdwo-StartActivity");
        	Log.v("异常", "字符串下标越界，安沃开屏初始化异常");
        }      
        adDisplayer.requestFullScreenAd();
        rtSplashShown = false;
        
        
        //多盟开屏
        splashAd = new DomobRTSplashAd(this, "YOUR_DOMOB_PUBLISHER_ID", "YOUR_DOMOB_SPLASH_PLACEMENT_ID", DomobSplashMode.DomobSplashModeFullScreen);
        splashAd.setRTSplashAdListener(splashAdListener);
        // splashFinished stays false until a listener sets it; onResume checks it.
        splashFinished = false;
        
        AdManager.setFullScreenAdspaceId("YOUR_ADCHINA_ADSPACE_ID");
       
		AdManager.setAdWindowBackgroundOpacity(255);// 设置广告页面的背景不透明
        AdManager.setFullScreenTimerTextColor(Color.WHITE);// 全屏广告倒计时计数器的字体颜色设置
		
		
		AdEngine.initAdEngine(getApplicationContext());
		adEngine = AdEngine.getAdEngine();
		adEngine.setAdFsListener(adFsListener);
		
		//多盟插屏广告
		interstitialAd = new DomobInterstitialAd(this, "YOUR_DOMOB_PUBLISHER_ID", "YOUR_DOMOB_INTERSTITIAL_PLACEMENT_ID", "300x250");
		interstitialAd.setInterstitialAdListener(interstitialAdListener);
		// Loading starts here so the ad can be ready before it is needed; this class never
		// displays it itself.
		interstitialAd.loadInterstitialAd();
		
		AppLog.log("开屏", "多盟开屏尝试展示");
		// Started last, once every listener and engine above is set up, and shown over the root
		// splash layout.
		splashAd.splash(this, findViewById(R.id.splashlayout));   
	}
	
    @Override 
    public void onDestroy()
    {
    	// The displayer is dismissed and the field nulled, so a second pass through onDestroy does
    	// nothing.
    	if(adDisplayer!=null) 
    	{
    	   adDisplayer.dismissDisplayer();
    	   adDisplayer=null ;
    	}
    	// 易传媒引擎是进程级的，销毁时解除它对本界面回调的引用
    	if(AdEngine.getAdEngine()!=null)
    	   AdEngine.getAdEngine().setAdFsListener(null);
		
    	super.onDestroy();
    } 
    
	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);		
		// If the flag was set while this activity was covered, for example by a full-screen ad,
		// returning to the screen goes straight to the menu under that fixed network label.
		if(splashFinished)
		skipToMenu("易传媒");
	}

	
}
