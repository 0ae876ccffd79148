/*
 * Builds the statistics texts for one fixed level from game data. The win and lose counts come
 * from the keys GameHandler writes, and the best time is the first entry of RecordManager's sorted
 * list. The level must be 1 to 3 to index LEVEL_NAMES, and DataInitializer.init must have run.
 */
package com.welbelix.minesweeper;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import common.app.DataInitializer;

// 数据统计的文字：各难度的名称、胜负次数与最佳时间
final class ScoreTextProvider {
	private static final ScoreTextProvider instance = new ScoreTextProvider();

	static ScoreTextProvider getInstance() {
		return instance;
	}

	String getHeaderText(Resources resources) {
		return resources.getString(R.string.data_title);
	}

	String getLevelText(int level) {
		return DataInitializer.context.getString(RecordManager.LEVEL_NAMES[level - 1]);
	}

	String getWinText(int level) {
		return DataInitializer.context.getString(R.string.data_win, DataInitializer.data.getInt("win" + level, 0));
	}

	String getLoseText(int level) {
		return DataInitializer.context.getString(R.string.data_lose, DataInitializer.data.getInt("lose" + level, 0));
	}

	String getTimeText(int level) {
		Context context = DataInitializer.context;
		List<Integer> times = RecordManager.getInstance().getTimes(level);
		return times.isEmpty() ? context.getString(R.string.data_no_time) : context.getString(R.string.data_time, times.get(0));
	}
}
