/*
 * Plays MenuActivity's exit sound through MusicSettings and then finishes the menu. The sound is
 * silent when the sound switch is off.
 */
package com.welbelix.minesweeper;

import android.content.DialogInterface;

import game.util.MusicSettings;

// 退出对话框的确定按钮：关闭程序
class ExitConfirmListener implements DialogInterface.OnClickListener {
	private final MenuActivity activity;

	ExitConfirmListener(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MusicSettings.playSound(activity.exitSoundId);
		activity.finish();
	}
}
