/*
 * Holds one board and its clock. Boolean grids indexed [column][row] store mines, opened cells and
 * flags. Gestures arrive in screen pixels and are divided back to design units. They are then
 * mapped to a cell and run open or toggleFlag. A self-reposting Runnable counts seconds during
 * play, and the end of a game goes to GameActivity.sendMessage for GameHandler.
 */
package com.welbelix.minesweeper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

import game.util.ScreenConfig;

// 雷区：在 800x1280 的设计尺寸内绘制，点击打开格子，长按插旗
public class GameView extends View {
	// 顶栏高度与底部留给广告条的高度（设计尺寸）
	static final int BAR = 120;
	static final int BANNER = 100;
	// 暂停按钮的左边与右边
	static final int PAUSE_LEFT = 580;
	static final int PAUSE_RIGHT = 780;

	final int level;
	int columns, rows, mineCount;
	boolean[][] mine, open, flag;
	/**
	 * opened counts the safe cells opened so far and flags counts the flags down, so the shown
	 * mineCount - flags can go negative.
	 */
	int opened, flags, seconds;
	int state;
	int cell, left;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GestureDetector gestureDetector;
	/**
	 * Ticks once a second by reposting itself; taking it off the view's queue is how the clock
	 * stops.
	 */
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			seconds++;
			invalidate();
			postDelayed(this, 1000);
		}
	};

	public GameView(Context context, int level) {
		super(context);
		this.level = level;
		// 1 高级、2 中级、3 初级，4 自定义
		if (level == 1) {
			columns = 16; rows = 30; mineCount = 99;
		} else if (level == 2) {
			columns = 16; rows = 16; mineCount = 40;
		} else if (level == 3) {
			columns = 9; rows = 9; mineCount = 10;
		} else {
			Intent intent = ((Activity) context).getIntent();
			columns = intent.getIntExtra("Columns", 9);
			rows = intent.getIntExtra("Rows", 9);
			mineCount = intent.getIntExtra("Mines", 10);
		}
		// Takes the largest square that fits both the 800 width and the 1060 left between bar and
		// banner. Level 3 gives min(88, 117) = 88 with left 4; level 1 gives min(50, 35) = 35 with
		// left 120.
		cell = Math.min(800 / columns, (1280 - BAR - BANNER) / rows);
		left = (800 - cell * columns) / 2;
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				tap(e.getX() / ScreenConfig.scaleX, e.getY() / ScreenConfig.scaleY);
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				int c = column(e.getX() / ScreenConfig.scaleX), r = row(e.getY() / ScreenConfig.scaleY);
				if (state == GameState.Play && c >= 0 && r >= 0)
					toggleFlag(c, r);
			}
		});
		newGame();
	}

	// 新的一局：随机布雷，时钟从零开始
	void newGame() {
		// The random loop retries occupied cells, so it only ends when mineCount is no greater
		// than columns * rows.
		mine = new boolean[columns][rows];
		open = new boolean[columns][rows];
		flag = new boolean[columns][rows];
		Random random = new Random();
		for (int placed = 0; placed < mineCount;) {
			int c = random.nextInt(columns), r = random.nextInt(rows);
			if (!mine[c][r]) {
				mine[c][r] = true;
				placed++;
			}
		}
		opened = flags = seconds = 0;
		state = GameState.Play;
		// Removing any pending tick first keeps a restart from leaving two clocks running.
		removeCallbacks(tick);
		postDelayed(tick, 1000);
		invalidate();
	}

	int column(float x) {
		// Points left of the board floor to a negative column, which callers reject with c >= 0;
		// points at or past the right edge become -1.
		int c = (int) Math.floor((x - left) / cell);
		return c < columns ? c : -1;
	}

	int row(float y) {
		// Taps in the top bar give a negative row and taps in the banner area give -1, so neither
		// opens a cell.
		int r = (int) Math.floor((y - BAR) / cell);
		return r < rows ? r : -1;
	}

	void tap(float x, float y) {
		if (y < BAR && x >= PAUSE_LEFT && x <= PAUSE_RIGHT) {
			if (state == GameState.Play)
				pauseGame();
			else if (state == GameState.Pause)
				resumeGame();
			return;
		}
		int c = column(x), r = row(y);
		if (state == GameState.Play && c >= 0 && r >= 0)
			open(c, r);
	}

	void pauseGame() {
		state = GameState.Pause;
		removeCallbacks(tick);
		invalidate();
	}

	void resumeGame() {
		state = GameState.Play;
		postDelayed(tick, 1000);
		invalidate();
	}

	int neighbours(int c, int r) {
		int count = 0;
		// Counts mines in the 3x3 block clipped at the edges. The block includes the cell itself,
		// but open and drawCell only ask about non-mine cells.
		for (int i = Math.max(0, c - 1); i <= Math.min(columns - 1, c + 1); i++)
			for (int j = Math.max(0, r - 1); j <= Math.min(rows - 1, r + 1); j++)
				if (mine[i][j])
					count++;
		return count;
	}

	// 打开格子：踩雷就输并亮出所有雷；周围无雷的格子连带打开邻格；安全格全开就赢
	void open(int c, int r) {
		if (open[c][r] || flag[c][r])
			return;
		if (mine[c][r]) {
			for (int i = 0; i < columns; i++)
				for (int j = 0; j < rows; j++)
					open[i][j] |= mine[i][j];
			end(GameState.Lose);
			return;
		}
		// Flood fill with an explicit stack. A cell is marked open when it is pushed, so each cell
		// is pushed at most once and columns * rows slots are enough. Cells are coded as c * rows
		// + r: with 4 rows, (2, 3) becomes 11 and decodes as 11 / 4 = 2, 11 % 4 = 3.
		int[] stack = new int[columns * rows];
		int size = 0;
		stack[size++] = c * rows + r;
		open[c][r] = true;
		while (size > 0) {
			int at = stack[--size], x = at / rows, y = at % rows;
			opened++;
			// A numbered cell opens but stops the spread; only a cell with no mine around it
			// pushes its closed, unflagged neighbours.
			if (neighbours(x, y) > 0)
				continue;
			for (int i = Math.max(0, x - 1); i <= Math.min(columns - 1, x + 1); i++)
				for (int j = Math.max(0, y - 1); j <= Math.min(rows - 1, y + 1); j++)
					if (!open[i][j] && !flag[i][j]) {
						open[i][j] = true;
						stack[size++] = i * rows + j;
					}
		}
		// The game is won when every safe cell is open; a 4 x 4 board with one mine needs 15. A
		// flagged safe cell blocks this until it is unflagged and opened.
		if (opened == columns * rows - mineCount)
			end(GameState.Win);
		invalidate();
	}

	void toggleFlag(int c, int r) {
		if (open[c][r])
			return;
		flag[c][r] = !flag[c][r];
		flags += flag[c][r] ? 1 : -1;
		invalidate();
	}

	private void end(int result) {
		state = result;
		removeCallbacks(tick);
		invalidate();
		GameActivity.sendMessage(result);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(tick);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		// Everything below is drawn in 800x1280 design units and scaled to the screen by this
		// matrix.
		canvas.concat(ScreenConfig.scaleMatrix);
		canvas.drawColor(0xFF263238);
		paint.setTextSize(48);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(Color.WHITE);
		canvas.drawText(getContext().getString(R.string.game_mines, mineCount - flags), 30, 78, paint);
		canvas.drawText(getContext().getString(R.string.game_time, seconds), 300, 78, paint);
		paint.setColor(0xFF1565C0);
		canvas.drawRect(PAUSE_LEFT, 20, PAUSE_RIGHT, 100, paint);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(getContext().getString(state == GameState.Pause ? R.string.game_resume : R.string.game_pause),
				(PAUSE_LEFT + PAUSE_RIGHT) / 2, 78, paint);
		if (state == GameState.Pause) {
			canvas.drawText(getContext().getString(R.string.game_paused), 400, 640, paint);
		} else {
			paint.setTextSize(cell * 0.7f);
			for (int c = 0; c < columns; c++)
				for (int r = 0; r < rows; r++)
					drawCell(canvas, c, r);
		}
		canvas.restore();
	}

	// 未开灰色、插旗橙色、已开浅色并标周围雷数、雷红色
	private void drawCell(Canvas canvas, int c, int r) {
		float x = left + c * cell, y = BAR + r * cell;
		paint.setColor(!open[c][r] ? (flag[c][r] ? 0xFFFF9800 : 0xFF90A4AE) : mine[c][r] ? 0xFFD32F2F : 0xFFECEFF1);
		canvas.drawRect(x + 1, y + 1, x + cell - 1, y + cell - 1, paint);
		int count = open[c][r] && !mine[c][r] ? neighbours(c, r) : 0;
		if (count > 0) {
			paint.setColor(0xFF0D47A1);
			canvas.drawText(String.valueOf(count), x + cell / 2f, y + cell * 0.75f, paint);
		}
	}
}
