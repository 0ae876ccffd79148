/*
 * Keeps up to five fastest win times per fixed level as a comma string under the keys times1 to
 * times3 in game data. GameHandler adds a time after each win and ScoreTextProvider reads the best
 * one. draw shows the list for the level chosen with setLevel.
 */
package com.welbelix.minesweeper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.app.DataInitializer;

// 排行榜：各难度最快的几次胜利用时，保存在游戏数据中
final class RecordManager {
	// 难度 1 到 3 的名称
	static final int[] LEVEL_NAMES = { R.string.level_expert, R.string.level_medium, R.string.level_junior };
	static final int SIZE = 5;
	private static final RecordManager instance = new RecordManager();

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int level = 1;

	static RecordManager getInstance() {
		return instance;
	}

	void setLevel(int level) {
		this.level = level;
	}

	// 由快到慢
	List<Integer> getTimes(int level) {
		List<Integer> times = new ArrayList<Integer>();
		// An empty or missing string splits into one empty piece, which is skipped, so the result
		// is an empty list.
		for (String time : DataInitializer.data.getString("times" + level, "").split(","))
			if (!time.isEmpty())
				times.add(Integer.valueOf(time));
		return times;
	}

	void addTime(int level, int seconds) {
		List<Integer> times = getTimes(level);
		times.add(seconds);
		// Sorts, then keeps the first SIZE: a stored 40,55,60,70,90 plus 50 is saved as
		// 40,50,55,60,70.
		Collections.sort(times);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < Math.min(SIZE, times.size()); i++)
			text.append(i > 0 ? "," : "").append(times.get(i));
		DataInitializer.data.edit().putString("times" + level, text.toString()).apply();
	}

	// 在设计尺寸内画出难度名与名次
	void draw(Canvas canvas) {
		Context context = DataInitializer.context;
		paint.setColor(Color.WHITE);
		paint.setTextSize(56);
		canvas.drawText(context.getString(LEVEL_NAMES[level - 1]), 80, 120, paint);
		List<Integer> times = getTimes(level);
		paint.setTextSize(44);
		if (times.isEmpty())
			canvas.drawText(context.getString(R.string.record_none), 80, 240, paint);
		// Ranks go down 90 units apart from y 240, so five lines end at 600.
		for (int i = 0; i < times.size(); i++)
			canvas.drawText(context.getString(R.string.record_line, i + 1, times.get(i)), 80, 240 + i * 90, paint);
	}
}
