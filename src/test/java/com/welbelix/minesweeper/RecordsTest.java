/*
 * Tests record keeping under Robolectric, after a launch through StartTest. One test plays two
 * level-2 games with the GameTest helpers, launches again and reads the results from
 * RecordManager, DataActivity and RecordActivity. A second test feeds times into RecordManager to
 * check their order and the cap on how many are kept. A third test moves RecordActivity between
 * the three levels with its buttons and with synthetic flings, and checks that movement stops at
 * both ends.
 */
package com.welbelix.minesweeper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
	@Before
	public void setUp() throws Exception {
		StartTest.launch();
	}

	private static String text(DataActivity data, int id) {
		return ((TextView) data.findViewById(id)).getText().toString();
	}

	@Test
	public void wonAndLostGamesReachRecordsAndStatisticsAlsoAfterARestart() throws Exception {
		// Advancing the main looper by 7 seconds before the win makes the game time 7, which is
		// the best time expected later.
		GameView view = GameTest.play(new Intent().putExtra("Level", 2)).gameView;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		GameTest.finish(view, true);
		// The second game is lost, so it should add a loss but no time; that is why the level-2
		// times read [7] and not two entries.
		view.newGame();
		GameTest.finish(view, false);

		// This second launch stands for a restart; the checks after it expect both results to have
		// survived it.
		StartTest.launch();
		assertEquals("[7]", RecordManager.getInstance().getTimes(2).toString());
		DataActivity data = Robolectric.buildActivity(DataActivity.class).setup().get();
		assertEquals("数据统计", text(data, R.id.data_title));
		assertEquals("中级", text(data, R.id.level_2));
		assertEquals("胜 1", text(data, R.id.win_2));
		assertEquals("负 1", text(data, R.id.lose_2));
		assertEquals("最佳 7 秒", text(data, R.id.time_2));
		// Level 1 had no games and shows 0 wins; level 3 has no time, so its best time is shown as
		// "-".
		assertEquals("胜 0", text(data, R.id.win_1));
		assertEquals("最佳 -", text(data, R.id.time_3));
		RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
		records.increment();
		// Draws the record view into a 320 x 470 bitmap only to show that drawing completes
		// without an exception; nothing about the output is checked.
		records.recordView.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void timesAreKeptFastestFirstAndOnlyTheBestFew() {
		RecordManager records = RecordManager.getInstance();
		// Worked case: the seven times are kept sorted with the fastest first and cut to five. The
		// two slowest, 70 and 90, are dropped, which leaves [10, 20, 40, 50, 60].
		for (int seconds : new int[] { 50, 20, 90, 40, 70, 10, 60 })
			records.addTime(1, seconds);
		assertEquals("[10, 20, 40, 50, 60]", records.getTimes(1).toString());
	}

	/**
	 * Sends a down, a move and an up, 20 ms apart, at height 100, all with the same down time. For
	 * 300 to 20 the x values are 300, 160 and 20, so the finger moves left over 40 ms.
	 */
	private static void fling(RecordView view, float fromX, float toX) {
		long start = SystemClock.uptimeMillis();
		float[] xs = { fromX, (fromX + toX) / 2, toX };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, actions[i], xs[i], 100, 0));
	}

	@Test
	public void buttonsAndFlingsMoveBetweenTheThreeLevelsAndStopAtTheEnds() {
		RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
		// The view starts at rank 1, where minus is hidden; plus goes to 2 and a leftward fling
		// goes to 3.
		assertEquals(View.INVISIBLE, records.minusButton.getVisibility());
		records.plusButton.performClick();
		fling(records.recordView, 300, 20);
		assertEquals(3, records.rank);
		assertEquals("初级", records.rankText.getText().toString());
		// At rank 3 plus is hidden, and a further leftward fling leaves the rank at 3.
		assertEquals(View.INVISIBLE, records.plusButton.getVisibility());
		fling(records.recordView, 300, 20);
		assertEquals(3, records.rank);

		// A rightward fling goes back down to 2 and shows plus again. Minus then goes to 1 and
		// hides minus, and a rightward fling at 1 leaves the rank there.
		fling(records.recordView, 20, 300);
		assertEquals(2, records.rank);
		assertEquals(View.VISIBLE, records.plusButton.getVisibility());
		records.minusButton.performClick();
		assertEquals(1, records.rank);
		assertEquals(View.INVISIBLE, records.minusButton.getVisibility());
		fling(records.recordView, 20, 300);
		assertEquals(1, records.rank);
	}
}
