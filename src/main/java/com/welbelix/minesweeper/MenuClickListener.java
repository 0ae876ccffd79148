/*
 * Dispatches the main menu buttons by view id after playing the click sound. The play button shows
 * the level dialog already built on MenuActivity, and three buttons open the record, data and help
 * screens. The rest show the about box or the feedback screen.
 */
package com.welbelix.minesweeper;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import game.util.MusicSettings;

// 主菜单按钮
class MenuClickListener implements View.OnClickListener {
	private final MenuActivity activity;

	MenuClickListener(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The click sound plays before every branch, even for ids that are not listed.
		MusicSettings.playSound(activity.clickSoundId);
		switch (view.getId()) {
		case R.id.menu_play:
			activity.levelDialog.show();
			break;
		case R.id.menu_score:
			activity.startActivity(new Intent(activity, RecordActivity.class));
			break;
		case R.id.menu_data:
			activity.startActivity(new Intent(activity, DataActivity.class));
			break;
		case R.id.menu_help:
			activity.startActivity(new Intent(activity, HelpActivity.class));
			break;
		case R.id.menu_about:
			showAbout();
			break;
		case R.id.menu_feedback:
			activity.feedbackAgent.startFeedbackActivity();
			break;
		}
	}

	// 关于：程序名与版本
	private void showAbout() {
		String version;
		try {
			// Reads versionName from the package manager; if the lookup fails, the about text
			// shows ? instead.
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "?";
		}
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.app_name)
				.setMessage(activity.getString(R.string.about_text, version))
				.setPositiveButton(R.string.about_ok, null).show();
	}
}
