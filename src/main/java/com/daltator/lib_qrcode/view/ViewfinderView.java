/*
 * Custom view that paints the scanner overlay. Each onDraw asks CameraManager for the framing
 * rectangle and darkens everything around it. Inside the frame it then shows a frozen result
 * bitmap, or else draws the border, corner brackets, candidate points, a hint text and a moving
 * laser line. The laser animates because every draw schedules another redraw of the frame area, so
 * the loop runs until a result bitmap is set or no frame is available. Candidate points arrive
 * through addPossibleResultPoint and stay visible for two draws, large at first and then small and
 * faded.
 */
package com.daltator.lib_qrcode.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.daltator.lib_qrcode.R;
import com.daltator.lib_qrcode.camera.CameraManager;
import com.daltator.lib_qrcode.utils.QrConstants;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

/**
 * 扫描框及扫描线
 *
 */
@SuppressLint("DrawAllocation")
public final class ViewfinderView extends View {
	// 外框文本，默认显示将二维码放入打成内.
	private String contentText;

    /** 扫描区域内的扫描线位移(以上端为起点, 向下算) **/
    private int laserPosition;

    /** 扫描线的空隙 **/
    private int laserSpace;
	
	/** 设置获取的图片的路径 **/
	private Bitmap resultBitmap;
	
	/** 设置掩膜的颜色 **/
	private int maskColor;
	
	/** 设置内框的颜色 **/
	private int frameColor;
	
	/** 设置梯形选框的颜色 **/
	private int cornerColor;
	
	/** 设置扫描线条的颜色 **/
	private int laserColor;
	
	/** 设置线条渐变颜色 **/
	private int laserColorLight;

    /** 设置文本的颜色 **/
    private int contentColor;

    /** 设置扫描框上面Y偏移位置 **/
    private float marginTop;

    /** 设置扫描框的宽度 **/
    private float rectWidth;

    /** 设置扫描框的高度 **/
    private float rectHeight;

    /** 设置文本靠扫描框的位置偏移 **/
    private float contentPaddingBottom;

    /** 设置扫描框的边框粗细 **/
    private float cornerWidth;

    /** 设置扫描框的边框大小 **/
    private float cornerHeight;
	
	/** 是否隐藏说明文本 **/
	private boolean isHideContent;

	/** 画笔对象(使用canvas绘制瞄准的外框) **/
	private final Paint paint;

	/** 屏幕密度 **/
	private final float density;

	/** 扫描界面上扫描到的点，我们会使用黄色的小圆点来标记他们 */
	private Collection<ResultPoint> possibleResultPoints;

	/** 扫描到的上一次的点 */
	private Collection<ResultPoint> lastPossibleResultPoints;

	/**
	 * 构造方法，该构造方法需要使用在代码中new的方式来调用
	 * 
	 * @param context 上下文环境
	 */
	public ViewfinderView(Context context) {
		super(context);
		// Converts the dp constants to pixels throughout.
		density = context.getResources().getDisplayMetrics().density;
        paint = new Paint();
		// Makes sure the CameraManager singleton exists and is prepared, and creates the point set
		// that addPossibleResultPoint fills. The code constructor then takes every style value
		// from QrConstants.
		initCameraManager(context);
		// 初始化属性的设置
		initDefaults();
	}

	/**
	 * 构造方法
	 * 
	 * @param context 上下文环境
	 * @param attrs 参数信息
	 */
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		paint = new Paint();
        initCameraManager(context);
		// Views inflated from a layout skip initDefaults; readAttributes supplies a fallback for
		// each attribute instead. Both paths leave marginTop, rectWidth and rectHeight at 0 unless
		// the layout sets them.
		readAttributes(context, attrs);
	}
	
	private void initCameraManager(Context context) {
        CameraManager cm = CameraManager.get();
        if (cm == null) {
            // init runs only when no instance exists yet; prepare runs on every construction.
            CameraManager.init(context);
        }
        CameraManager.get().prepare();
        laserPosition = 0;
        possibleResultPoints = new HashSet<ResultPoint>(5);
    }

    /**
     * 初始化属性对象默认值
     */
    private void initDefaults() {
        // 初始化外框的颜色
        maskColor = QrConstants.MASK_COLOR;
        frameColor = QrConstants.FRAME_COLOR;
        // 初始化扫描线的颜色和间隔
        laserColor = QrConstants.LASER_COLOR;
        laserSpace = QrConstants.LASER_STROKE_WIDTH;
        laserColorLight = QrConstants.LASER_COLOR_LIGHT;

        // 初始化文本的颜色和偏移
        contentColor = QrConstants.TEXT_COLOR;
		// The hint baseline sits 20 dp above the frame top.
		contentPaddingBottom = density * 20.0f;

        // 初始化梯形边线的颜色
		cornerColor = QrConstants.CORNER_COLOR;
		// Corner arms are 20 dp long and 3 dp thick.
		cornerHeight = density * QrConstants.CORNER_LENGTH;
		cornerWidth = density * QrConstants.CORNER_STROKE_WIDTH;
    }

    /**
     * 读取属性
     *
     * @param context 上下文环境
     * @param attrs 参数信息
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if(attrs == null) return;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ViewfinderView);
        if (array != null) {
            try {
                // 初始化框的位置
                marginTop = (float) array.getDimensionPixelOffset(R.styleable.ViewfinderView_marginTop, 0);
                // 初始化框的宽度
                rectWidth = (float) array.getDimensionPixelOffset(R.styleable.ViewfinderView_rectWidth, 0);
                // 初始化框的高度
                rectHeight = (float) array.getDimensionPixelOffset(R.styleable.ViewfinderView_rectHeight, 0);
                // 初始化外框的颜色
                maskColor = array.getColor(R.styleable.ViewfinderView_mask_color, QrConstants.MASK_COLOR);
                // 初始化内框的颜色
                frameColor = array.getColor(R.styleable.ViewfinderView_frame_color, QrConstants.FRAME_COLOR);
                // 初始化扫描线的颜色
                laserColor = array.getColor(R.styleable.ViewfinderView_laser_color, QrConstants.LASER_COLOR);
                // 初始化梯形边线的颜色
                cornerColor = array.getColor(R.styleable.ViewfinderView_corner_color, QrConstants.CORNER_COLOR);
                // 初始化扫描线每次移动的间隔
                laserSpace = array.getDimensionPixelOffset(R.styleable.ViewfinderView_laser_space, (int) (density * QrConstants.LASER_STROKE_WIDTH));
                // 初始化线条渐变色
                laserColorLight = array.getColor(R.styleable.ViewfinderView_laser_color_light, QrConstants.LASER_COLOR_LIGHT);
                // 初始化边框宽度
                cornerWidth = array.getDimensionPixelOffset(R.styleable.ViewfinderView_corner_width,
                        (int) (density * QrConstants.DEFAULT_CORNER_WIDTH));
                // 初始化边框高度
                cornerHeight = array.getDimensionPixelOffset(R.styleable.ViewfinderView_corner_height,
                        (int) (density * QrConstants.DEFAULT_CORNER_HEIGHT));

                // 是否隐藏提示文本信息（默认不隐藏，如果属性中有这个，则以布局中的属性为主）
                isHideContent = array.getBoolean(R.styleable.ViewfinderView_isHideContent, false);
                // When the text is hidden, its content, color and padding are not read, and onDraw
                // skips the text entirely.
                if (!isHideContent) {
                    // 获取文本显示的内容
                    contentText= array.getString(R.styleable.ViewfinderView_content_text);
                    // 初始化文本的颜色
                    contentColor = array.getColor(R.styleable.ViewfinderView_content_color, QrConstants.TEXT_COLOR);
                    // 初始化文本与扫描框的距离
                    contentPaddingBottom = (float) array.getDimensionPixelOffset(R.styleable.ViewfinderView_content_padding_bottom, (int) (density * 20.0f));
                }
            } finally {
                // Inside finally, so the typed array is released even when a read throws.
                array.recycle();
            }
        }
    }

	/**
	 * 添加可能的结果点
	 *
	 * @param point 结点对象
	 */
	public void addPossibleResultPoint(ResultPoint point) {
		// Coordinates are relative to the frame's top-left corner. Points gather here until the
		// next draw swaps the set out.
		possibleResultPoints.add(point);
	}
	
	/**
	 * 设置获取的图片的Bitmap位图信息
	 * 
	 * @param barcode Bitmap位图信息
	 */
	public void setResultBitmap(Bitmap barcode) {
		this.resultBitmap = barcode;
		// A result bitmap switches onDraw to the still branch, which schedules no further redraws,
		// so the laser stops. The invalidate in clearResultBitmap starts the loop again.
		invalidate();
	}
	
	/**
	 * 清除当前的位图信息
	 */
	public void clearResultBitmap() {
		this.resultBitmap = null;
		invalidate();
	}
	
	/**
	 * 重写自定义的View的绘制方法
	 */
	@Override
	public void onDraw(Canvas canvas) {
        // 确保 CameraManager 已初始化
        CameraManager cm = CameraManager.get();
        if (cm == null) {
            CameraManager.init(getContext());
            cm = CameraManager.get();
        }
        // The frame is computed on every draw from the layout offset and sizes, truncated to ints.
        Rect frame = cm.getFramingRect((int) marginTop, (int) rectWidth, (int) rectHeight);
		if (frame == null) {
			// With no frame, nothing is drawn and no redraw is scheduled.
			return;
		}
		
		// 获取屏幕的宽和高
		int width = canvas.getWidth();
		// The mask is four strips around the frame, extended one pixel past its right and bottom
		// edges. With frame (100, 200, 400, 500) the strips are y 0 to 200 at full width, x 0 to
		// 100 and x 401 to width over y 200 to 501, and y 501 to the bottom. A result bitmap makes
		// the mask opaque black.
		int height = canvas.getHeight();
		
		// 绘制焦点外的遮罩
        paint.setColor(resultBitmap != null ? QrConstants.BLACK_COLOR : maskColor);
		// 扫描框上面的位置
		canvas.drawRect(0.0f, 0.0f, width, frame.top, paint);
		// 扫描框左边的位置
		canvas.drawRect(0.0f, frame.top, frame.left, frame.bottom + 1, paint);
		// 扫描框右边的位置
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
		// 扫描框下面的位置
		canvas.drawRect(0.0f, frame.bottom + 1, width, height, paint);
		
		if (resultBitmap != null) {
	        // 在扫描框内绘制结果图片
			paint.setAlpha(QrConstants.MAX_ALPHA);
			// Drawn unscaled from the frame's top-left corner, so a bitmap larger than the frame
			// spills over the mask.
			canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
		} else {
            // Border lines are 2 px thick. They lie inside the top and left edges and straddle the
            // right and bottom ones.
            paint.setColor(frameColor);

            // 扫描框四边边线的绘制
            canvas.drawRect(frame.left, frame.top,
                    frame.right + 1, frame.top + 2, paint);
            canvas.drawRect(frame.left, frame.top + 2,
                    frame.left + 2, frame.bottom - 1, paint);
            canvas.drawRect(frame.right - 1, frame.top,
                    frame.right + 1, frame.bottom - 1, paint);
            canvas.drawRect(frame.left, frame.bottom - 1,
                    frame.right + 1, frame.bottom + 1, paint);


            paint.setColor(cornerColor);
            //画四个角
            float addWidth = cornerWidth / 2.0f;
            // Each corner is two rectangles forming an L, centred on the frame edge with addWidth
            // on each side. With cornerWidth 9 and cornerHeight 60 px, the top-left horizontal arm
            // runs from x left-4.5 to left+55.5 and from y top-4.5 to top+4.5.
            canvas.drawRect(frame.left - addWidth, frame.top - addWidth, frame.left + cornerHeight - addWidth, 
            frame.top + addWidth, paint);
            canvas.drawRect(frame.left - addWidth, frame.top - addWidth, 
            frame.left +  addWidth, frame.top + cornerHeight -addWidth, paint);
            
            canvas.drawRect(frame.right - cornerHeight + addWidth, frame.top - addWidth, frame.right + addWidth,
            frame.top + addWidth, paint);
            canvas.drawRect(frame.right - addWidth, frame.top - addWidth, frame.right + addWidth, 
            frame.top + cornerHeight - addWidth, paint);
            
            canvas.drawRect(frame.left - addWidth, frame.bottom - addWidth, frame.left + cornerHeight - addWidth, 
            frame.bottom + addWidth, paint);
            canvas.drawRect(frame.left - addWidth, frame.bottom - cornerHeight + addWidth, 
            frame.left + addWidth, frame.bottom + addWidth, paint);
            
            canvas.drawRect(frame.right - cornerHeight + addWidth, frame.bottom - addWidth, 
            frame.right + addWidth, frame.bottom + addWidth, paint);
            canvas.drawRect(frame.right - addWidth, frame.bottom - cornerHeight + addWidth, 
            frame.right + addWidth, frame.bottom + addWidth, paint);
            
            // 更新界面上的结点的信息
			Collection<ResultPoint> currentPossible = possibleResultPoints;
			Collection<ResultPoint> currentLast = lastPossibleResultPoints;
			// Points reported since the last draw become the large dots now and the small faded
			// dots on the next draw. An empty set clears the previous batch, so dots vanish two
			// draws after reports stop.
			if (currentPossible.isEmpty()) {
				lastPossibleResultPoints = null;
			} else {
				// New reports go to a fresh set while this batch is drawn.
				possibleResultPoints = new HashSet<ResultPoint>(5);
				lastPossibleResultPoints = currentPossible;
                paint.setAlpha(QrConstants.MAX_ALPHA);
				// setColor also sets alpha, so these dots take the color's own alpha rather than
				// the MAX_ALPHA set just before.
				paint.setColor(QrConstants.RESULT_POINT_COLOR);
				for (ResultPoint point : currentPossible) {
					canvas.drawCircle(frame.left + point.getX(), frame.top
									+ point.getY(), 6.0f, paint);
				}
			}
			
			if (currentLast != null) {
				paint.setColor(QrConstants.RESULT_POINT_COLOR);
                // Set after the color, so this halved alpha does apply to the faded dots.
                paint.setAlpha(QrConstants.MAX_ALPHA / 2);
				for (ResultPoint point : currentLast) {
					canvas.drawCircle(frame.left + point.getX(), frame.top 
									+ point.getY(), 3.0f, paint);
				}
			}


            //绘制提示文本
            if (!isHideContent) {
                if (TextUtils.isEmpty(contentText)) {
                    // The default hint is read once and then kept in the field.
                    contentText = getResources().getString(R.string.content_txt);
                }
				paint.setColor(contentColor); //提示文本的颜色
				paint.setTextSize(QrConstants.CONTENT_TEXT_SIZE * density);
				// Centres the text by assuming each character is one text size wide. Size 16 at
				// density 2 with 10 characters on a frame from 100 to 700 gives 400 - 160 = 240.
				float x1 = (frame.left + frame.right) / 2 - 
						QrConstants.CONTENT_TEXT_SIZE * density * contentText.length() / 2;
				//位置
				canvas.drawText(contentText, x1, frame.top - contentPaddingBottom, paint);
			}

            // A separate paint keeps the gradient shader off the shared paint used for everything
            // else.
            Paint mPaint = new Paint();
            // Horizontal gradient across the frame: transparent at both ends, the light color at
            // the quarters and the full laser color in the middle.
            LinearGradient lg = new LinearGradient(frame.left, 0, frame.right, 0,
                    new int[]{0x00000000, laserColorLight,
                            laserColor, laserColorLight, 0x00000000},
                    new float[]{0, 0.25f, 0.5f, 0.75f, 1}, Shader.TileMode.CLAMP);
            mPaint.setShader(lg);
        	//从上到下扫描
            if (laserPosition == 0 || laserPosition >= frame.bottom - 10) laserPosition = frame.top;
                laserPosition += laserSpace;
            // The line is a 4 px band centred on laserPosition.
            canvas.drawRect(frame.left, laserPosition - 2,
            								frame.right, laserPosition + 2, mPaint);
            // Redraws only the frame area after 15 ms, which drives the animation; the mask
            // outside the frame is not repainted.
            postInvalidateDelayed(QrConstants.ANIMATION_DELAY_MS, frame.left, frame.top, 
            									frame.right, frame.bottom);

        }
    }

}
