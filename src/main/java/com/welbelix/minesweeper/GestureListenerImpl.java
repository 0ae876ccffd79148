/*
 * Turns horizontal flings on the record screen into rank changes. A leftward fling calls increment
 * while rank is below 3, and a rightward one calls decrement while rank is above 1. Flings that
 * are mostly vertical return false and are left unhandled.
 */
package com.welbelix.minesweeper;

import android.view.GestureDetector;
import android.view.MotionEvent;

// 排行榜上横向滑动切换难度，到 1 或 3 为止
class GestureListenerImpl extends GestureDetector.SimpleOnGestureListener {
	private final RecordView view;

	GestureListenerImpl(RecordView view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (Math.abs(velocityX) <= Math.abs(velocityY))
			return false;
		RecordActivity activity = view.activity;
		if (velocityX < 0 && activity.rank < 3)
			activity.increment();
		else if (velocityX > 0 && activity.rank > 1)
			activity.decrement();
		return true;
	}
}
