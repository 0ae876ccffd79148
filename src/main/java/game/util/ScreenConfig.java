/*
 * Maps design units to screen pixels. screenWidth and screenHeight must be set before
 * setDesignSize computes scaleX, scaleY and the matrix that GameView uses for touches and drawing.
 * The fit methods rescale layouts written in design pixels.
 */
package game.util;

import android.graphics.Matrix;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

// 屏幕适配：把按设计尺寸写的像素值按屏幕尺寸缩放
public final class ScreenConfig {
	public static int screenWidth;
	public static int screenHeight;
	public static int designWidth;
	public static int designHeight;
	public static float scaleX;
	public static float scaleY;
	public static Matrix scaleMatrix;

	// 设定设计尺寸，并据屏幕尺寸重新计算缩放比例与矩阵
	public static void setDesignSize(int width, int height) {
		designWidth = width;
		designHeight = height;
		// For example, a 1080x1920 screen with an 800x1280 design gives 1.35 and 1.5.
		scaleX = (float) screenWidth / width;
		scaleY = (float) screenHeight / height;
		scaleMatrix = new Matrix();
		scaleMatrix.setScale(scaleX, scaleY);
	}

	// 缩放布局的内边距
	public static void fitLayout(View layout) {
		layout.setPadding((int) (layout.getPaddingLeft() * scaleX), (int) (layout.getPaddingTop() * scaleY),
				(int) (layout.getPaddingRight() * scaleX), (int) (layout.getPaddingBottom() * scaleY));
	}

	// 缩放控件的固定宽高与外边距
	public static void fitView(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// Only positive sizes are scaled, so MATCH_PARENT and WRAP_CONTENT, which are negative,
		// keep their meaning.
		if (params.width > 0)
			params.width = (int) (params.width * scaleX);
		if (params.height > 0)
			params.height = (int) (params.height * scaleY);
		if (params instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
			margins.setMargins((int) (margins.leftMargin * scaleX), (int) (margins.topMargin * scaleY),
					(int) (margins.rightMargin * scaleX), (int) (margins.bottomMargin * scaleY));
		}
		view.setLayoutParams(params);
	}

	// 缩放按钮的文字
	public static void fitButton(View button) {
		TextView text = (TextView) button;
		// The smaller scale keeps text from outgrowing either direction. getTextSize is already in
		// pixels, so the size is set in COMPLEX_UNIT_PX.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * Math.min(scaleX, scaleY));
	}
}
