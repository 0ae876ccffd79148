/*
 * Shows the high-score board one level at a time. A rank from 1 to 3 selects which level
 * RecordManager draws into the RecordView, and the minus and plus buttons step between ranks. Each
 * step plays a click sound, updates button visibility at the ends of the range, sets the label and
 * the shared RecordManager level, and then invalidates the view to redraw it.
 */
package com.welbelix.minesweeper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import game.util.MusicSettings;
import game.util.ScreenConfig;

public class RecordActivity extends Activity implements View.OnClickListener
{

	int clickSoundId;
	TextView rankText;// 当前显示的难度
	Button plusButton;// 难度加
	Button minusButton;// 难度减
	RecordView recordView;// 记录绘制面板

	// 当前正在显示的排行榜难度等级
	int rank;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.recordlayout );
		ScreenConfig.setDesignSize( 800, 1280 );
		ScreenConfig.fitLayout( findViewById( R.id.recordlayout ) );
		minusButton = ( Button ) findViewById( R.id.minus );
		minusButton.setOnClickListener( this );
		ScreenConfig.fitButton( minusButton );
		ScreenConfig.fitView( minusButton );
		plusButton = ( Button ) findViewById( R.id.plus );
		plusButton.setOnClickListener( this );
		ScreenConfig.fitButton( plusButton );
		ScreenConfig.fitView( plusButton );
		// 得到按钮音效
		clickSoundId = MusicSettings.loadSound( this, R.raw.gameupmp3 );
		// 默认从最低难度查看
		rank = 1;
		// 设定排行榜显示的难度
		RecordManager.getInstance().setLevel( rank );
		rankText = ( TextView ) findViewById( R.id.mode_text );
		recordView = ( RecordView ) findViewById( R.id.record_view );
		// setActivity installs the view's gesture detector and touch listener, so touches are
		// handled only after this call.
		recordView.setActivity( this );
	}

	@Override
	public void onDestroy()
	{
		// 回收Bitmap资源
		recordView.recycleBuffer();
		super.onDestroy();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume( this );
		MobclickAgent.onEventBegin( this, "menu", "高分排行" );
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onEventEnd( this, "menu", "高分排行" );
		MobclickAgent.onPause( this );
	}

	@Override
	public void onClick( View view )
	{
		// Only the minus and plus buttons are registered with this listener, and any other id is
		// ignored.
		switch ( view.getId() )
		{
		// 递减
		case R.id.minus:
			decrement();
			break;
		// 递增
		case R.id.plus:
			increment();
			break;
		}
	}

	// 切换到较低难度显示
	public final void decrement()
	{
		// 播放按钮音效
		MusicSettings.playSound( clickSoundId );
		// 难度索引标记减
		rank--;
		// 如果已经到最低难度
		if ( rank == 1 )
		{
			// 减号不显示
			minusButton.setVisibility( View.INVISIBLE );
		}
		// 恢复可见的加号
		plusButton.setVisibility( View.VISIBLE );
		// 更新难度显示文字
		if ( rank == 1 )
			rankText.setText( getResources().getString( R.string.level_expert ) );
		// Rank 1 maps to the expert string, 2 to medium and 3 to junior. For example, decrementing
		// from 2 gives 1, which hides minus, shows plus and shows the expert label.
		if ( rank == 2 )
			rankText.setText( getResources().getString( R.string.level_medium ) );
		if ( rank == 3 )
			rankText.setText( getResources().getString( R.string.level_junior ) );
		// 设定需要显示的难度
		RecordManager.getInstance().setLevel( rank );
		// 强制重绘以达成新的显示效果
		recordView.invalidate();
	}

	// 切换到较高难度显示
	public final void increment()
	{
		// 播放按钮音效
		MusicSettings.playSound( clickSoundId );
		// 难度加
		rank++;
		// 如果已经到最高难度
		if ( rank == 3 )
		{
			// 加号不显示
			plusButton.setVisibility( View.INVISIBLE );
		}
		// 恢复比较低的难度后减号恢复显示
		minusButton.setVisibility( View.VISIBLE );
		// 更新难度显示文字
		if ( rank == 1 )
			rankText.setText( getResources().getString( R.string.level_expert ) );
		// For example, incrementing from 2 gives 3, which hides plus, shows minus and shows the
		// junior label before RecordManager is switched to level 3.
		if ( rank == 2 )
			rankText.setText( getResources().getString( R.string.level_medium ) );
		if ( rank == 3 )
			rankText.setText( getResources().getString( R.string.level_junior ) );
		// 设定需要显示的难度
		RecordManager.getInstance().setLevel( rank );
		// 强制重绘以达成新的显示效果
		recordView.invalidate();
	}
}
