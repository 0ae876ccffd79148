/*
 * Each move of a volume bar stores the value in VolumeSettings and shows it in the label beside
 * the bar. It then saves all three volumes and calls MusicPlayer.update, so menu music takes the
 * new level at once. The next playSound also uses the new values.
 */
package com.welbelix.minesweeper;

import android.widget.SeekBar;

import common.app.VolumeSettings;
import game.util.MusicPlayer;

// 设置界面的三个音量条：改动更新旁边的数值，立即生效并保存
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private final SettingActivity activity;

	SeekBarListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		if (bar == activity.soundVolumeBar) {
			VolumeSettings.soundVolume = progress;
			activity.soundVolumeLabel.setText(String.valueOf(progress));
		} else if (bar == activity.musicVolumeBar) {
			VolumeSettings.musicVolume = progress;
			activity.musicVolumeLabel.setText(String.valueOf(progress));
		} else if (bar == activity.effectVolumeBar) {
			VolumeSettings.effectVolume = progress;
			activity.effectVolumeLabel.setText(String.valueOf(progress));
		}
		VolumeSettings.save();
		MusicPlayer.update();
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	}
}
