/*
 * Integer states kept in GameView.state and tested by taps, drawing and GameHandler.
 */
package com.welbelix.minesweeper;

// 游戏状态；结束时的状态也由 GameActivity.sendMessage 交给 GameHandler
final class GameState {
	static final int Play = 0;
	static final int Pause = 1;
	static final int Win = 2;
	static final int Lose = 3;
}
