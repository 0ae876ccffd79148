/*
 * Main menu screen. It goes full screen without a title bar, checks for updates, syncs feedback,
 * fits the title and six buttons to the 800x1280 design size, and routes all six clicks to one
 * MenuClickListener. The level-choice and exit dialogs are built up front, and two sound effect
 * ids are loaded into package-visible fields. Background music follows the lifecycle: it resumes
 * and pauses with the activity and is stopped and released in onDestroy, together with the shared
 * ad layout.
 */
package com.welbelix.minesweeper;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.adsmogo.adview.AdsMogoLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

import game.util.MusicPlayer;
import game.util.MusicSettings;
import game.util.ScreenConfig;

public class MenuActivity extends Activity
{
	private View.OnClickListener clickListener = new MenuClickListener( this );
	AlertDialog levelDialog;// 难度选择对话框
	AlertDialog exitDialog;// 退出对话框

	int clickSoundId;
	int exitSoundId;
	// 用户反馈
	FeedbackAgent feedbackAgent;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// 去除标题栏
		requestWindowFeature( Window.FEATURE_NO_TITLE );
		// 全屏幕显示
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN );
		setContentView( R.layout.menulayout );

		UmengUpdateAgent.update( this );
		// 用户反馈
		feedbackAgent = new FeedbackAgent( this );
		feedbackAgent.sync();

		// 设置屏幕参数
		ScreenConfig.setDesignSize( 800, 1280 );
		// 设置屏幕适应
		ScreenConfig.fitView( findViewById( R.id.menu_title ) );
		ScreenConfig.fitButton( findViewById( R.id.menu_play ) );
		ScreenConfig.fitButton( findViewById( R.id.menu_score ) );
		ScreenConfig.fitButton( findViewById( R.id.menu_data ) );
		ScreenConfig.fitButton( findViewById( R.id.menu_about ) );
		ScreenConfig.fitButton( findViewById( R.id.menu_help ) );
		ScreenConfig.fitButton( findViewById( R.id.menu_feedback ) );

		findViewById( R.id.menu_play )
				.setOnClickListener( clickListener );
		findViewById( R.id.menu_score )
				.setOnClickListener( clickListener );
		findViewById( R.id.menu_data )
				.setOnClickListener( clickListener );
		findViewById( R.id.menu_about )
				.setOnClickListener( clickListener );
		findViewById( R.id.menu_help )
				.setOnClickListener( clickListener );
		findViewById( R.id.menu_feedback )
				.setOnClickListener( clickListener );

		// The choices are listed as expert, medium, junior and custom, with index 0 checked
		// initially. LevelChoiceListener receives the index of the chosen item.
		levelDialog = new AlertDialog.Builder( this ).setTitle(
				R.string.menu_game_data ).setSingleChoiceItems(
				new String[] { getResources().getString( R.string.level_expert ),
						getResources().getString( R.string.level_medium ),
						getResources().getString( R.string.level_junior ),
						getResources().getString( R.string.level_custom ) },
				0, new LevelChoiceListener( this ) ).create();
		// 确认退出对话框
		exitDialog = new AlertDialog.Builder( this ).setIcon( R.drawable.icon )
				.setTitle( R.string.menu_exit ).setPositiveButton(
						R.string.exit_pos, new ExitConfirmListener( this ) )
				.setNegativeButton( R.string.exit_neg, null ).create();

		// 初始化音乐播放器
		MusicPlayer.init( getApplicationContext() );
		// 加载音效
		clickSoundId = MusicSettings.loadSound( getApplicationContext(), R.raw.gameupmp3 );
		// 加载音效
		exitSoundId = MusicSettings.loadSound( getApplicationContext(), R.raw.gamedowmmp3 );
	}

	@Override
	public void onDestroy()
	{
		// 清理广告条
		AdsMogoLayout.clear();
		// The music player's lifetime belongs to this screen: it is initialised in onCreate and
		// released only here.
		MusicPlayer.stop();
		MusicPlayer.release();
		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume( this );
		MusicPlayer.resume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause( this );
		MusicPlayer.pause();
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// Every key goes to MusicPlayer first, and the method always returns true, so no key
		// reaches the default handling. Back opens the exit dialog instead of closing the
		// activity.
		MusicPlayer.handleKey( keyCode );
		// 显示确认退出对话框
		if ( keyCode == KeyEvent.KEYCODE_BACK )
		{
			exitDialog.show();
		}
		return true;
	}
}
