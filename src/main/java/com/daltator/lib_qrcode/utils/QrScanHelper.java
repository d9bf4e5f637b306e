package com.daltator.lib_qrcode.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.daltator.lib_qrcode.CaptureActivity;
import com.daltator.lib_qrcode.decoding.QrDecoder;
import com.daltator.lib_qrcode.decoding.QrEncoder;
import com.daltator.lib_qrcode.view.CodeDialogFragment;
import com.google.zxing.Result;
import com.google.zxing.WriterException;

/**
 * 二维码扫描的工具类
 */
@SuppressWarnings("deprecation")
public class QrScanHelper {
	
	// 默认的调试标签的名称
	public static final String LOG_TAG = "test";
	// true 表示屏蔽log日志
	public static boolean logDisabled = true;
	
	/**
	 * 定义一个常量的权限请求码
	 */
    public static final int PERMISSION_REQUEST_CODE = 2184;

	
    //从Intent 中获取返回的数据的key
  	public static final String EXTRA_RESULT = "result";
  	
    //从Intent 中获取返回的类型的key
  	public static final String EXTRA_TYPE = "type";
	
	/**
	 * 检查摄像头权限
	 * @param activity 上下文
	 * @return 权限存在返回true
	 */
    public static boolean checkCameraPermission(Activity activity) {
        // On API 23+, a denied permission triggers a runtime request and returns false at once.
        // The grant arrives later in onRequestPermissionsResult with PERMISSION_REQUEST_CODE, so
        // the caller must retry there.
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (permissionResult == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                		QrScanHelper.PERMISSION_REQUEST_CODE);
                granted = false;
            }
        } else {
            // Below API 23, permission is granted at install, so availability is probed by
            // actually opening the camera.
            Camera camera = null;
            try {
                camera = Camera.open();
                // Camera.open returns null when the device has no back-facing camera.
                if (camera == null)
                    return false;

                // A failure to read or apply parameters also counts as no permission.
                Camera.Parameters parameters = camera.getParameters();// 获取各项参数
                camera.setParameters(parameters); // 设置相机参数
            } catch (Exception e) {
                granted = false;
            }

            if (camera != null) {
                try {
                    // The camera is released on every path because an open camera is exclusive and
                    // the scanner must open it later.
                    camera.release(); // 释放照相机
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return granted;
    }
	
    /**
     * 加载图片资源并解码成 Bitmap 对象
     * @param context 上下文
     * @param path 资源路径
     * @param isAsset true:assets ; false:file
     */
    public static Bitmap loadBitmap(Context context, String path, boolean isAsset){
    	Bitmap bitmap = null;
    	try {
			// Any exception is swallowed and null is returned.
			bitmap = QrEncoder.loadBitmap(context, path, 0, 0, isAsset);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
    }
    
    /**
     * 加载图片文件
     *
     * @param path 图片的路径
     * @return Bitmap 位图信息
     */
    public static Bitmap loadBitmapFile(String path) {
        // Passes no context, so the path is read as a file, not an asset.
        return loadBitmap(null, path, false);
    }
    
    /**
     * 编码二维码
     *
     * @param content    二维码内容
     * @return 二维码Bitmap
     */
    public static Bitmap encodeQr(String content) {
        return encodeQrWithLogo(content, null);
    }

    /**
     * 编码指定尺寸的二维码
     *
     * @param content    二维码内容
     * @param limitSize  二维码的限制尺寸
     * @return 二维码Bitmap
     */
    public static Bitmap encodeQrWithSize(String content, int limitSize) {
        // Uses no logo flag, no reverse and no logo bitmap, only the size limit.
        return encodeQrBitmap(content, 0, false, null, limitSize);
    }

    /**
     * 编码二维码
     * @param content 二维码内容
     * @param centerLogo 中间logo定义
     * @param reverse 是否反选
     * @return 二维码
     */
    public static Bitmap encodeQrWithSizeOptions(String content, int centerLogo, boolean reverse) {
        return encodeQrWithLogoAndFlag(content, centerLogo, reverse, null);
    }

    /**
     * 编码二维码
     *
     * @param content    二维码内容
     * @param centerLogo 中间logo定义
     * @param reverse    是否反选
     * @param logo       中间的图片
     * @return 二维码Bitmap
     */
    public static Bitmap encodeQrWithLogoAndFlag(String content, int centerLogo, boolean reverse, Bitmap logo) {
        return encodeQrBitmap(content, centerLogo, reverse, logo, 0);
    }

    /**
     * 生成二维码Bitmap
     *
     * @param content            二维码内容
     * @param logoFlag 中间logo定义
     * @param reverse            是否反选
     * @param logo               中间的图片
     * @param limitSize          内容进行限制后的进行编码
     * @return 二维码Bitmap
     */
    public static Bitmap encodeQrBitmap(String content, int logoFlag,
    		boolean reverse, Bitmap logo, int limitSize) {
        // A WriterException yields null; other runtime exceptions propagate to the caller.
        Bitmap bmp = null;
        try {
            bmp = QrEncoder.createQrCode(content, logoFlag, reverse, logo, limitSize);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bmp;
    }
    
    /**
     * 生成带中间图片的二维码Bitmap
     */
    public static Bitmap encodeQrWithLogo(String content, Bitmap logo) {
        return encodeQrWithLogoAndFlag(content, 0, false, logo);
    }
    
    /**
     * 解码二维码(耗时操作)
     *
     * @param source 要解码的二维码图片信息
     * @return 二维码信息
     */
    public static Result decodeQrBitmap(Bitmap source) {
        return QrDecoder.decodeBitmap(source);
    }

    /**
     * 识别本地二维码图片
     */
    public static Result decodeQrFile(String path) {
        return QrDecoder.decodeFile(path);
    }

    /**
     * 设置是否屏蔽log日志
     *
     * @param disabled true表示屏蔽log日志；false表示打印log日志
     */
    public static void setLogDisabled(Application application, boolean disabled) {
        // The flag is static, so it applies to the whole process; true suppresses logging.
        QrScanHelper.logDisabled = disabled;
    }

    /**
     * 打印调试(DEBUG级别)
     *
     * @param msg 打印的内容
     */
    public static void logDebug(String msg) {
        logMessage(LOG_TAG, msg);
    }
    
    /**
     * 打印日志信息
     *
     * @param tag 指定log日志的tag标志
     * @param msg 打印的内容
     */
    public static void logMessage(String tag, String msg){
    	// Null messages are dropped before they reach Log.d.
    	if(logDisabled || msg == null)
    		return;
    	Log.d(tag, msg);
    }
    

    /**
     * 显示 Toast 信息
     * @param context 上下文信息的实例
     * @param resId 要显示的Toast的信息
     */
    public static void showLongToast(Context context, int resId){
        // Toast.makeText needs a thread with a Looper, so call these toast helpers from the UI
        // thread.
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
    
    /**
     * 显示 Toast 信息
     * @param context 上下文信息的实例
     * @param text 要显示的Toast信息
     */
    public static void showLongToast(Context context, String text){
    	Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
    
    /**
     * 显示 Toast 信息
     * @param context 上下文信息的实例
     * @param resId 要显示的Toast的信息
     */
    public static void showShortToast(Context context, int resId){
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * 显示 Toast 信息
     * @param context 上下文信息的实例
     * @param text 要显示的Toast信息
     */
    public static void showShortToast(Context context, String text){
    	Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 开始启动拍照扫描的Acticity
     * @param activity Activity的实例
     * @param requestCode 请求码
     */
    public static void startCaptureActivity(final Activity activity, int requestCode) {
        startCaptureActivity(activity, null, requestCode);
    }

    /**
     * 开始启动拍照扫描的Acticity
     * @param activity Activity的实例
     * @param requestCode 请求码
     */
    public static void startCaptureActivity(final Activity activity,
    		Fragment fragment, int requestCode) {
        // The intent is always built from the activity. When a fragment is given, the result goes
        // to the fragment's onActivityResult.
        final Intent intent = new Intent(activity, CaptureActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
    
    public static CodeDialogFragment showCodeDialog(Activity activity, String content){
        // Single spaces pass both the null checks and TextUtils.isEmpty, so the title and code
        // views become visible with blank text.
        return showCodeDialogDetailed(activity, " ", content, " ", null, null);
    }
    
    /**
     * 显示二维码DialogFragment
     * @param activity 上下文Activity
     * @param titleText 
     * @param qrContent 需要生成二维码的内容
     * @param codeText 
     * @param contentText
     * @param actionListener 事件监听器
     * @return DialogFragment
     */
    public static CodeDialogFragment showCodeDialogDetailed(Activity activity, 
    		String titleText, String qrContent, String codeText, String contentText, 
    		CodeDialogFragment.CodeActionListener actionListener) {
        // The fragment is freshly created, so isVisible() is false here and show() always runs.
        CodeDialogFragment dialogFragment = new CodeDialogFragment();
        if(!dialogFragment.isVisible()) {
        	if(titleText != null) dialogFragment.setTitleText(titleText);
        	if(codeText != null) dialogFragment.setCodeText(codeText);
        	// setQrContent clears any bitmap on the fragment, so the QR is generated from
        	// qrContent when the view is built.
        	if(qrContent != null) dialogFragment.setQrContent(qrContent);
        	if(contentText != null) dialogFragment.setContentText(contentText);
        	if(actionListener != null) dialogFragment.setCodeActionListener(actionListener);
        	// Uses the framework FragmentManager because CodeDialogFragment extends
        	// android.app.DialogFragment. onShown fires inside show().
        	dialogFragment.show(activity.getFragmentManager(), "dialog");
        }
        return dialogFragment;
    }
    
}
