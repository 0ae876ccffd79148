/*
 * Keeps the context for strings and the game-data file that GameHandler, RecordManager and
 * ScoreTextProvider use; init must run first.
 */
package common.app;

import android.content.Context;
import android.content.SharedPreferences;

// 打开游戏数据：各难度的胜负次数与最佳时间
public final class DataInitializer {
	public static Context context;
	public static SharedPreferences data;

	public static void init(Context appContext) {
		context = appContext;
		data = appContext.getSharedPreferences("gamedata", Context.MODE_PRIVATE);
	}
}
