package com.welbelix.minesweeper;

import android.app.Activity;
import android.os.Bundle;

import game.util.ScreenConfig;

public class HelpActivity extends Activity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.helplayout );
		// The design size must be set before fitLayout scales the layout.
		ScreenConfig.setDesignSize( 800, 1280 );
		ScreenConfig.fitLayout( findViewById( R.id.helplayout ) );
	}

	@Override
	public void onResume()
	{
		super.onResume();
		com.umeng.a.a_2.b( this );
		// Must stay paired with the calls in onPause, which pass the same two strings.
		com.umeng.a.a_2.b( this, "menu", "游戏帮助" );
	}

	@Override
	public void onPause()
	{
		super.onPause();
		com.umeng.a.a_2.c( this, "menu", "游戏帮助" );
		com.umeng.a.a_2.a( this );
	}
}
