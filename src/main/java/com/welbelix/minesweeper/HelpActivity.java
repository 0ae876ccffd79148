/*
 * Shows the help layout fitted to the 800x1280 design size, and brackets a "menu" analytics event
 * between onResume and onPause.
 */
package com.welbelix.minesweeper;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import game.util.ScreenConfig;

public class HelpActivity extends Activity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.helplayout );
		ScreenConfig.setDesignSize( 800, 1280 );
		ScreenConfig.fitLayout( findViewById( R.id.helplayout ) );
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume( this );
		MobclickAgent.onEventBegin( this, "menu", "游戏帮助" );
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onEventEnd( this, "menu", "游戏帮助" );
		MobclickAgent.onPause( this );
	}
}
