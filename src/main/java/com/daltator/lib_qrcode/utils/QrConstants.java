package com.daltator.lib_qrcode.utils;

/**
 * 定义常用的一些常量
 */
public class QrConstants {
		
	/** 文本的颜色 */
	public static final int TEXT_COLOR = 0xFF333333;
	
	/** 掩膜的颜色 */
	public static final int MASK_COLOR = 0x60000000;
	
	/** 背景的颜色 */
	public static final int BLACK_COLOR = 0xFF000000;

	/** 外框的颜色 */
	public static final int FRAME_COLOR = 0x9955C4EC;

	/** 边框的颜色 */
	public static final int CORNER_COLOR = 0xEE00EE00;

	/** 线条的颜色 */
	public static final int LASER_COLOR = 0xFF00EE00;

	/** 渐变的颜色 */
	public static final int LASER_COLOR_LIGHT = 0x9900DD00;

	/** 结果点的颜色 */
	public static final int RESULT_POINT_COLOR = 0xC0FFFF00;
	
	/** 外框文本大小 **/
	public static final int CONTENT_TEXT_SIZE = 16;

	/** 线框的宽度 **/
	public static final int LINE_STROKE_WIDTH = 4;

	/** 中间滑动线的宽度 **/
	public static final int LASER_STROKE_WIDTH = 2;
	
	/** 梯形边线段的宽度 **/
	public static final int CORNER_STROKE_WIDTH = 3;

	/** 梯形边线段的长度 **/
	public static final int CORNER_LENGTH = 20;
	
	/** 梯形边线段的宽度 **/
	public static final int DEFAULT_CORNER_WIDTH = 3;
	
	/** 梯形边线段的长度 **/
	public static final int DEFAULT_CORNER_HEIGHT = 20;

	/** 两次扫描的时间差 **/
	public static final long ANIMATION_DELAY_MS = 15L;

	/** 最大尺寸为 300x300 **/
	public static final int MAX_DIMENSION = 300;

	/** 指定半透明的范围为[0～255] 且越小越透明 **/
	public static final int MAX_ALPHA = 255;
}
