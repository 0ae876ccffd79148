/*
 * Robolectric tests that drive the menu dialogs, GameView's rules and GameHandler's dialog.
 * Helpers start GameActivity with a given intent or a custom size, replace the random mines with
 * fixed ones, play a board to a win or loss, and send touches in design units. Time-based
 * behaviour is checked by advancing the main looper.
 */
package com.welbelix.minesweeper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import common.app.DataInitializer;
import game.util.ScreenConfig;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	@Before
	public void setUp() throws Exception {
		StartTest.launch();
	}

	static GameActivity play(Intent intent) {
		return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
	}

	static GameActivity play(int columns, int rows, int mines) {
		return play(new Intent().putExtra("Level", 4).putExtra("Columns", columns).putExtra("Rows", rows)
				.putExtra("Mines", mines));
	}

	/** Lays the mines at the given column, row pairs and nowhere else. */
	static void mines(GameView view, int... cells) {
		// Replaces only the mine grid and leaves mineCount unchanged, so tests pass play the count
		// that matches the mines they lay.
		view.mine = new boolean[view.columns][view.rows];
		for (int i = 0; i < cells.length; i += 2)
			view.mine[cells[i]][cells[i + 1]] = true;
	}

	/** Opens every safe cell, or the first mine, and lets GameHandler take the result. */
	static void finish(GameView view, boolean win) {
		for (int c = 0; c < view.columns; c++)
			for (int r = 0; r < view.rows; r++)
				if (view.state == GameState.Play && view.mine[c][r] != win)
					view.open(c, r);
		// GameHandler runs on the main looper, so the looper is idled before the data and dialogs
		// are checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(GameView view, float x, float y, int action) {
		// Coordinates are multiplied by the scale so that GameView's division brings them back to
		// the given design values.
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action,
				x * ScreenConfig.scaleX, y * ScreenConfig.scaleY, 0));
	}

	@Test
	public void eachLevelOfTheDialogStartsABoardOfItsSize() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		int[][] sizes = { { 16, 30, 99 }, { 16, 16, 40 }, { 9, 9, 10 } };
		for (int position = 0; position < 3; position++) {
			menu.findViewById(R.id.menu_play).performClick();
			shadowOf(menu.levelDialog).clickOnItem(position);
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(position + 1, intent.getIntExtra("Level", 0));
			GameView view = play(intent).gameView;
			int mines = 0;
			for (boolean[] column : view.mine)
				for (boolean mine : column)
					mines += mine ? 1 : 0;
			// Counts the laid mines to check that newGame placed exactly mineCount.
			assertArrayEquals(sizes[position], new int[] { view.columns, view.rows, mines });
		}
	}

	@Test
	public void customEntryStartsItsBoardAndRefusesEmptyOrImpossibleOnes() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.menu_play).performClick();
		shadowOf(menu.levelDialog).clickOnItem(3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		LinearLayout form = (LinearLayout) shadowOf(dialog).getView();
		String[] entry = { "5", "4", "3" };
		for (int i = 0; i < 3; i++)
			((EditText) form.getChildAt(i)).setText(entry[i]);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GameView view = play(shadowOf(menu).getNextStartedActivity()).gameView;
		assertEquals(5, view.columns);
		assertEquals(4, view.rows);
		assertEquals(3, view.mineCount);

		// Clearing the queue means the later null check sees only what startCustom does.
		shadowOf(menu).clearNextStartedActivities();
		LevelChoiceListener listener = new LevelChoiceListener(menu);
		listener.startCustom("5", "", "3");
		assertEquals(menu.getString(R.string.custom_empty), ShadowToast.getTextOfLatestToast());
		listener.startCustom("3", "3", "9");
		assertEquals(menu.getString(R.string.custom_impossible), ShadowToast.getTextOfLatestToast());
		// 0 columns is refused by the range check even though no mines are asked for.
		listener.startCustom("0", "3", "0");
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void emptyCellsOpenTheirNeighboursButNotFlaggedCellsAndOpeningEverySafeCellWins() {
		GameView view = play(4, 4, 1).gameView;
		mines(view, 3, 3);
		view.toggleFlag(0, 3);
		view.open(0, 0);
		// On a 4x4 board with a mine at (3,3) and a flag at (0,3), the fill from (0,0) opens 16 -
		// 1 - 1 = 14 cells.
		assertEquals(14, view.opened);
		assertFalse(view.open[0][3]);
		assertFalse(view.open[3][3]);
		assertEquals(GameState.Play, view.state);

		view.open(0, 3);
		assertFalse("a flagged cell does not open", view.open[0][3]);
		view.toggleFlag(1, 1);
		assertFalse("an open cell takes no flag", view.flag[1][1]);
		view.toggleFlag(0, 3);
		assertEquals(0, view.flags);
		// Once unflagged, the last safe cell brings opened to 15 = 16 - 1, which wins.
		view.open(0, 3);
		assertEquals(GameState.Win, view.state);
	}

	@Test
	public void openingAMineLosesAndShowsEveryMine() {
		GameView view = play(4, 4, 2).gameView;
		mines(view, 0, 0, 3, 3);
		view.open(1, 0);
		// (1,0) touches the mine at (0,0), so it opens alone.
		assertEquals(1, view.opened);
		view.open(0, 0);
		assertEquals(GameState.Lose, view.state);
		assertTrue(view.open[3][3]);
		// Only mines are revealed on a loss.
		assertFalse(view.open[2][2]);
	}

	@Test
	public void resultsAreSavedAndTheDialogOffersAnotherGameOrTheMenu() {
		GameActivity game = play(new Intent().putExtra("Level", 3));
		// Three seconds of clock, so the saved time is 3.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		finish(game.gameView, true);
		assertEquals(1, DataInitializer.data.getInt("win3", 0));
		assertEquals("[3]", RecordManager.getInstance().getTimes(3).toString());
		// Another game: newGame resets opened and the state.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(GameState.Play, game.gameView.state);
		assertEquals(0, game.gameView.opened);

		finish(game.gameView, false);
		assertEquals(1, DataInitializer.data.getInt("lose3", 0));
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		// A loss vibrates for 500 ms when vibration is on.
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void tapOpensLongPressFlagsAndPauseStopsTheClockUntilBack() {
		GameActivity game = play(4, 4, 1);
		GameView view = game.gameView;
		mines(view, 3, 3);
		float x = view.left + view.cell / 2f, y = GameView.BAR + view.cell / 2f;
		// Holding for a second lets the detector report a long press on cell (1,0), which flags
		// it.
		touch(view, x + view.cell, y, MotionEvent.ACTION_DOWN);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(view, x + view.cell, y, MotionEvent.ACTION_UP);
		assertTrue(view.flag[1][0]);
		// A quick tap on (0,3) opens it; with the only mine at (3,3) it has no mine around it, so
		// the opening spreads.
		touch(view, x, y + view.cell * 3, MotionEvent.ACTION_DOWN);
		touch(view, x, y + view.cell * 3, MotionEvent.ACTION_UP);
		assertTrue(view.open[0][3]);

		// (680, 60) lies in the top bar between 580 and 780, which is the pause button.
		touch(view, 680, 60, MotionEvent.ACTION_DOWN);
		touch(view, 680, 60, MotionEvent.ACTION_UP);
		assertEquals(GameState.Pause, view.state);
		int seconds = view.seconds;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(seconds, view.seconds);
		// The back key resumes a paused game, after which two seconds add exactly two to the
		// clock.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(GameState.Play, view.state);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(seconds + 2, view.seconds);
	}
}
