/*
 * Shows the per-level statistics screen. The layout is fitted to an 800x1280 design size, then the
 * header and, for levels 1 to 3, the level, win, lose and time cells are filled with text from the
 * shared ScoreTextProvider. onResume and onPause bracket a "menu" analytics event, so the event
 * spans the time the screen is visible.
 */
package com.welbelix.minesweeper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import game.util.ScreenConfig;

public class DataActivity extends Activity
{
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.datalayout );
		// The design size is set again on every screen before any fitting call uses the static
		// ScreenConfig.
		ScreenConfig.setDesignSize( 800, 1280 );
		// 调整屏幕适配
		ScreenConfig.fitLayout( findViewById( R.id.datalayout ) );

		// All text is read once in onCreate, so statistics that change while this screen stays
		// open appear only after it is recreated.
		ScoreTextProvider provider = ScoreTextProvider.getInstance();
		// 初始化各项数据显示内容
		( ( TextView ) findViewById( R.id.data_title ) ).setText( provider.getHeaderText( getResources() ) );
		( ( TextView ) findViewById( R.id.level_1 ) ).setText( provider.getLevelText( 1 ) );
		( ( TextView ) findViewById( R.id.level_2 ) ).setText( provider.getLevelText( 2 ) );
		( ( TextView ) findViewById( R.id.level_3 ) ).setText( provider.getLevelText( 3 ) );

		( ( TextView ) findViewById( R.id.win_1 ) ).setText( provider.getWinText( 1 ) );
		( ( TextView ) findViewById( R.id.win_2 ) ).setText( provider.getWinText( 2 ) );
		( ( TextView ) findViewById( R.id.win_3 ) ).setText( provider.getWinText( 3 ) );

		( ( TextView ) findViewById( R.id.lose_1 ) ).setText( provider.getLoseText( 1 ) );
		( ( TextView ) findViewById( R.id.lose_2 ) ).setText( provider.getLoseText( 2 ) );
		( ( TextView ) findViewById( R.id.lose_3 ) ).setText( provider.getLoseText( 3 ) );

		( ( TextView ) findViewById( R.id.time_1 ) ).setText( provider.getTimeText( 1 ) );
		( ( TextView ) findViewById( R.id.time_2 ) ).setText( provider.getTimeText( 2 ) );
		( ( TextView ) findViewById( R.id.time_3 ) ).setText( provider.getTimeText( 3 ) );
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume( this );
		MobclickAgent.onEventBegin( this, "menu", "数据统计" );
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onEventEnd( this, "menu", "数据统计" );
		MobclickAgent.onPause( this );
	}
}
