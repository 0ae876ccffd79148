/*
 * Runs on the main looper when GameView ends a game, with msg.what set to GameState.Win or Lose.
 * For the three fixed levels it counts the result in game data and, on a win, passes the time to
 * RecordManager. A loss vibrates if vibration is enabled. Then a dialog either restarts the board
 * through GameView.newGame or finishes GameActivity.
 */
package com.welbelix.minesweeper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;

import common.app.DataInitializer;
import common.app.VibrateSettings;

// 游戏结束：记入游戏数据，输时振动，再问再来一局还是返回菜单
class GameHandler extends Handler {
	GameHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		final GameActivity activity = (GameActivity) GameActivity.context;
		final GameView view = activity.gameView;
		boolean won = msg.what == GameState.Win;
		// 自定义难度不记入统计
		if (view.level <= 3) {
			SharedPreferences data = DataInitializer.data;
			// Keys run from win1 to win3 and from lose1 to lose3; for example, a loss on level 2
			// adds one to lose2. ScoreTextProvider reads the same keys.
			String key = (won ? "win" : "lose") + view.level;
			data.edit().putInt(key, data.getInt(key, 0) + 1).apply();
			if (won)
				RecordManager.getInstance().addTime(view.level, view.seconds);
		}
		if (!won && VibrateSettings.isEnabled())
			((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
		String result = won ? activity.getString(R.string.game_win, view.seconds)
				: activity.getString(R.string.game_lose);
		// The dialog cannot be cancelled, so the back key cannot close it and the player has to
		// pick another game or the menu.
		new AlertDialog.Builder(activity).setTitle(result).setCancelable(false)
				.setPositiveButton(R.string.game_again, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						view.newGame();
					}
				}).setNegativeButton(R.string.game_menu, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).show();
	}
}
