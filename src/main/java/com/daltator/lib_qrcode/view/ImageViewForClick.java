/*
 * ImageView that dims to 40% opacity while pressed and returns to full opacity on release or
 * cancel.
 */
package com.daltator.lib_qrcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 点击时透明度自动变化的 ImageView
 *
 */
public class ImageViewForClick extends ImageView {
	
	public ImageViewForClick(Context context) {
		super(context);
	}

	public ImageViewForClick(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ImageViewForClick(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN) this.setAlpha(0.4f);
		else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) this.setAlpha(1f);
		// Calling super keeps the normal click and long-click handling intact.
		return super.onTouchEvent(event);
	}
	
}
