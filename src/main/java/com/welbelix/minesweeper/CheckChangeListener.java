/*
 * Routes each settings switch to its setting by comparing the button with SettingActivity's toggle
 * fields. Each setter stores the value, and the sound and music setters also call
 * MusicPlayer.update, so menu music starts or stops at once.
 */
package com.welbelix.minesweeper;

import android.widget.CompoundButton;

import common.app.VibrateSettings;
import game.util.MusicPlayer;
import game.util.MusicSettings;

// 设置界面的三个开关：声音、振动、音乐；改动立即生效并保存
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	private final SettingActivity activity;

	CheckChangeListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		if (button == activity.soundToggle)
			MusicPlayer.setEnabled(checked);
		else if (button == activity.vibrateToggle)
			VibrateSettings.setEnabled(checked);
		else if (button == activity.musicToggle)
			MusicSettings.setEnabled(checked);
	}
}
