/*
 * Draws the high-score board off screen. RecordManager paints into a screen-sized bitmap buffer,
 * and onDraw then draws that buffer onto the view's canvas through ScreenConfig.scaleMatrix. Once
 * setActivity has run, every touch is consumed and passed to a GestureDetector.
 */
package com.welbelix.minesweeper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import game.util.ScreenConfig;

public class RecordView extends View implements View.OnTouchListener {

	RecordActivity activity;

	Canvas canvas;
	Bitmap buffer;

	GestureDetector gestureDetector;

	public RecordView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The buffer size is read from ScreenConfig when the view is constructed, so screenWidth
		// and screenHeight must already be set when the layout is inflated.
		this.buffer = Bitmap.createBitmap(ScreenConfig.screenWidth, ScreenConfig.screenHeight, Bitmap.Config.ARGB_8888);
		this.canvas = new Canvas(this.buffer);
	}

	

	// 清空缓冲区
	public final void recycleBuffer() {
		if (!buffer.isRecycled()) {
			buffer.recycle();
			buffer = null;
		}
	}

	// 设置Activity上下文，并为自己设定OnTouchListener和GestureDetector
	public final void setActivity(RecordActivity activity) {
		this.activity = activity;
		gestureDetector = new GestureDetector(this.activity, new GestureListenerImpl( this ));
		setOnTouchListener(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 清空缓冲区
		buffer.eraseColor(Color.TRANSPARENT);
		// 在缓冲区中进行排行榜记录绘制
		RecordManager.getInstance().draw(this.canvas);
		// 将画完的缓冲区Bitmap作为一张图片绘制到原有Canvas上
		canvas.drawBitmap(buffer, ScreenConfig.scaleMatrix, null);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returns true for every event so the view keeps receiving the whole gesture.
		// gestureDetector stays null until setActivity has run.
		gestureDetector.onTouchEvent(event);
		return true;
	}

}
