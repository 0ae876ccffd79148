/*
 * Hosts one game at the level passed in the launching intent's "Level" extra. A banner ad is
 * docked at the bottom and an interstitial ad object is prepared at creation. The banner,
 * interstitial, handler and context are static fields shared beyond this instance; for example,
 * sendMessage posts a status code through the handler. onDestroy stops the banner's thread and
 * clears the statics only if they still belong to this instance. Back during a pause resumes the
 * game instead of leaving.
 */
package com.welbelix.minesweeper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.adsmogo.adapters.sdk.AdwoAdapter;
import com.adsmogo.adapters.sdk.AdwoAdapter.ADWODesireAdForm;
import com.adsmogo.adapters.sdk.AdwoAdapter.ADWODesireAdTYPE;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.adsmogo.interstitial.AdsMogoInterstitial;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.umeng.analytics.MobclickAgent;

import game.util.ScreenConfig;

public class GameActivity extends Activity
{
	static AdsMogoLayout layout = null;// 广告条
	// 插屏广告对象，用于控制插屏广告展示与请求
	static AdsMogoInterstitial interstitial;// 插屏对象

	// 广告条回调
	private AdsMogoListener layoutListener = new LayoutListenerImpl( this );

	// 插屏回调
	private AdsMogoInterstitialListener interstitialListener = new InterstitialListenerImpl( this );
	GameView gameView;
	// 用于向UI主线程发送消息的Handler
	private static GameHandler handler;
	// GameActivity的Context
	static Context context;

	/**
	 * Sends status as msg.what to the handler created in onCreate, so onCreate must have run at
	 * least once before this is called.
	 */
	public static void sendMessage( int status )
	{
		Message msg = handler.obtainMessage();
		msg.what = status;
		handler.sendMessage( msg );
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// 设置屏幕参数
		ScreenConfig.setDesignSize( 800, 1280 );

		context = this;
		handler = new GameHandler();
		// 实例化GameView
		gameView = new GameView( GameActivity.this, getIntent().getExtras().getInt( "Level" ) );
		setContentView( gameView );
		// 定义广告条在屏幕底部居中
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT );
		param.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		// 实例化广告条对象
		layout = new AdsMogoLayout( this, "YOUR_ADSMOGO_APP_ID" );
		// 设置广告条回调
		layout.setAdsMogoListener( layoutListener );
		// 显示广告条
		addContentView( layout, param );

		// 设置安沃插屏广告的展示形式
		AdwoAdapter.setAdwoDisplayerForm( ADWODesireAdForm.ADWO_FS_INTERCEPT );
		// 设置安沃插屏广告的展示类型
		AdwoAdapter.setAdwoDisplayerType( ADWODesireAdTYPE.ADWO_FS_TYPE_ALL );
		// 实例化插屏广告对象
		interstitial = new AdsMogoInterstitial( this, "YOUR_ADSMOGO_APP_ID", true );
		// 设置插屏回调
		interstitial.setAdsMogoInterstitialListener( interstitialListener );

	}

	@Override
	protected void onDestroy()
	{
		if ( layout != null )
			// 销毁广告条中的线程
			layout.clearThread();
		// 静态字段不再指向已销毁的界面
		if ( context == this )
		{
			layout = null;
			interstitial = null;
			context = null;
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// Returns true only when Back was used to resume a paused game. Every other key, including
		// Back when the game is not paused, falls through to the default handling.
		boolean value = false;
		if ( keyCode == KeyEvent.KEYCODE_BACK )
		{
			// 游戏暂停时，重定向为继续游戏
			if ( gameView.state == GameState.Pause )
			{
				gameView.resumeGame();
				value = true;
			}
		}
		// 调用原有的KeyDown事件处理
		if ( !value )
			value = super.onKeyDown( keyCode, event );
		return value;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume( this );
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause( this );
	}
}
