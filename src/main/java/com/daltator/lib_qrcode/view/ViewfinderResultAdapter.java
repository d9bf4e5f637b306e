/*
 * Forwards each candidate point that the ZXing decoder reports to the viewfinder, which collects
 * it and marks it on its next draw.
 */
package com.daltator.lib_qrcode.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * 视窗中的监听器信息，主要为指定结果点的添加
 */
public final class ViewfinderResultAdapter implements ResultPointCallback {
	
	private final ViewfinderView viewfinder;
	
	public ViewfinderResultAdapter(ViewfinderView viewfinder) {
		this.viewfinder = viewfinder;
	}
	
	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		viewfinder.addPossibleResultPoint(point);
	}

}
