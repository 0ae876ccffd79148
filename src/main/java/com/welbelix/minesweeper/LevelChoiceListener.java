/*
 * Handles the menu's level list. The first three positions start GameActivity with a fixed Level,
 * and the fourth opens a form with three number fields. Its start button passes the texts to
 * startCustom. That method checks them and starts a Level 4 game with the Columns, Rows and Mines
 * extras that GameView reads.
 */
package com.welbelix.minesweeper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

// 难度选择：0 高级、1 中级、2 初级、3 自定义；游戏的 Level 为位置加一
class LevelChoiceListener implements DialogInterface.OnClickListener {
	private final MenuActivity activity;

	LevelChoiceListener(MenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which < 3)
			activity.startActivity(new Intent(activity, GameActivity.class).putExtra("Level", which + 1));
		else
			askCustomSize();
	}

	// 自定义：输入列数、行数与雷数
	private void askCustomSize() {
		LinearLayout form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		final EditText columns = addField(form, R.string.custom_columns);
		final EditText rows = addField(form, R.string.custom_rows);
		final EditText mines = addField(form, R.string.custom_mines);
		new AlertDialog.Builder(activity).setTitle(R.string.level_custom).setView(form)
				.setPositiveButton(R.string.custom_start, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startCustom(columns.getText().toString(), rows.getText().toString(),
								mines.getText().toString());
					}
				}).setNegativeButton(R.string.exit_neg, null).show();
	}

	private EditText addField(LinearLayout form, int hint) {
		EditText field = new EditText(activity);
		field.setHint(hint);
		field.setInputType(InputType.TYPE_CLASS_NUMBER);
		// At most four characters, so numbers of up to 9999 reach parseInt.
		field.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
		form.addView(field);
		return field;
	}

	// 空项或放不下的雷数不开始游戏，并说明原因
	void startCustom(String columnText, String rowText, String mineText) {
		if (columnText.isEmpty() || rowText.isEmpty() || mineText.isEmpty()) {
			Toast.makeText(activity, R.string.custom_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		int columns = Integer.parseInt(columnText);
		int rows = Integer.parseInt(rowText);
		int mines = Integer.parseInt(mineText);
		// Each side must be 1 to 50 and at least one cell must stay free of mines. The product is
		// only computed after both sides pass, so it is at most 2500. For example, 3, 3, 9 is
		// refused because 9 >= 9.
		if (columns < 1 || columns > 50 || rows < 1 || rows > 50 || mines >= columns * rows) {
			Toast.makeText(activity, R.string.custom_impossible, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.startActivity(new Intent(activity, GameActivity.class).putExtra("Level", 4)
				.putExtra("Columns", columns).putExtra("Rows", rows).putExtra("Mines", mines));
	}
}
