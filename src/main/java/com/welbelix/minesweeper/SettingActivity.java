/*
 * Builds the settings screen and connects its controls to the app's shared settings. Three toggle
 * buttons and three seek bars take their starting state from the current values in the settings
 * classes. After that, the shared listener instances are attached, so only user changes reach
 * them. Each number label is filled from its bar's progress after setProgress, so it shows the
 * value the bar actually kept. Analytics sessions and a timed "menu" event begin in onResume and
 * end in onPause.
 */
package com.welbelix.minesweeper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.umeng.analytics.MobclickAgent;

import game.util.MusicPlayer;
import game.util.MusicSettings;
import game.util.ScreenConfig;
import common.app.VibrateSettings;
import common.app.VolumeSettings;

public class SettingActivity extends Activity {
	int selectedTheme ;
	
	/**
	 * A single instance receives this activity and is shared by all three toggles.
	 */
	private CompoundButton.OnCheckedChangeListener checkChangeListener = new CheckChangeListener(this);
	/**
	 * Shared by all three seek bars in the same way.
	 */
	private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);
	
	ToggleButton soundToggle, vibrateToggle, musicToggle;
	SeekBar soundVolumeBar, musicVolumeBar, effectVolumeBar;
	TextView soundVolumeLabel, musicVolumeLabel, effectVolumeLabel;
		

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settinglayout);
		
		ScreenConfig.setDesignSize(480, 800);
	
		selectedTheme = MusicSettings.loadTheme(this, R.string.theme_key);
		
		ScreenConfig.fitView(findViewById(R.id.settingTheme));
		
		//根据默认设置改变设置界面UI
		
		soundToggle = (ToggleButton)findViewById(R.id.soundSwitch);
		soundToggle.setChecked(MusicPlayer.isEnabled());
		// setChecked runs before the listener is attached, so setting the saved state does not
		// fire a change.
		soundToggle.setOnCheckedChangeListener(checkChangeListener);
		
		vibrateToggle = (ToggleButton)findViewById(R.id.vibrateSwitch);
		vibrateToggle.setChecked(VibrateSettings.isEnabled());
		vibrateToggle.setOnCheckedChangeListener(checkChangeListener);
		
		musicToggle = (ToggleButton)findViewById(R.id.musicSwitch);
		musicToggle.setChecked(MusicSettings.isEnabled());
		musicToggle.setOnCheckedChangeListener(checkChangeListener);
				
	
		soundVolumeBar = (SeekBar)findViewById(R.id.soundVolumeBar);
		soundVolumeBar.setProgress(VolumeSettings.soundVolume);
		// As with the toggles, the saved value is set before the listener is attached, so it is
		// not reported as a user change.
		soundVolumeBar.setOnSeekBarChangeListener(seekBarListener);
		
		musicVolumeBar = (SeekBar)findViewById(R.id.musicVolumeBar);
		musicVolumeBar.setProgress(VolumeSettings.musicVolume);
		musicVolumeBar.setOnSeekBarChangeListener(seekBarListener);
		
		effectVolumeBar = (SeekBar)findViewById(R.id.effectVolumeBar);
		effectVolumeBar.setProgress(VolumeSettings.effectVolume);
		effectVolumeBar.setOnSeekBarChangeListener(seekBarListener);
		
		soundVolumeLabel = (TextView)findViewById(R.id.soundValue);
		// The label reads the bar rather than VolumeSettings, because setProgress clamps the value
		// to the bar's range.
		soundVolumeLabel.setText(String.valueOf(soundVolumeBar.getProgress()));
				
		musicVolumeLabel = (TextView)findViewById(R.id.musicValue);
		musicVolumeLabel.setText(String.valueOf(musicVolumeBar.getProgress()));
		
		effectVolumeLabel = (TextView)findViewById(R.id.effectValue);
		effectVolumeLabel.setText(String.valueOf(effectVolumeBar.getProgress()));
		
	}
	
	/**
 	 * 友盟统计
 	 */
	@Override
    public void onPause() {
		super.onPause();
    	// The event id and label match the onEventBegin call in onResume, so each visible period
    	// is timed as one event.
    	MobclickAgent.onEventEnd(this, "menu", "相关设置");
    	MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onEventBegin(this, "menu", "相关设置");
	}
}
