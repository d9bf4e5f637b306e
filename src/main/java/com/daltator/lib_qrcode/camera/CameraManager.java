/*
 * Holds one process-wide camera for scanning. init creates the singleton once. openDriver opens
 * the default camera and binds it to a surface. startPreview and requestPreviewFrame drive
 * one-shot frame delivery, and stopPreview then closeDriver undo them. The previewing flag gates
 * frame requests and keeps starts and stops from repeating. Separately, prepare and getFramingRect
 * compute and cache the on-screen scan box from the display size.
 */
package com.daltator.lib_qrcode.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的相机（Android 的 Camera API）：打开、预览、取一帧，以及屏幕上的扫描框位置
 */
@SuppressWarnings("deprecation")
public final class CameraManager {
    private static CameraManager cameraManager;

    private final Context context;
    private final Point screen = new Point();
    private Camera camera;
    private Rect framingRect;
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        // Only the first call creates the instance, and later contexts are ignored; get returns
        // null until this has run.
        if (cameraManager == null) cameraManager = new CameraManager(context);
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** 读取屏幕尺寸，扫描框据此计算 */
    public void prepare() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screen.set(metrics.widthPixels, metrics.heightPixels);
        framingRect = null;
    }

    /**
     * 扫描框：宽高为 0 时取屏幕短边的 5/8，水平居中；marginTop 为 0 时垂直居中
     */
    public Rect getFramingRect(int marginTop, int width, int height) {
        // The box is computed once and cached: later calls return it whatever their arguments,
        // until prepare clears it. For example, a 1080×1920 screen with all three arguments 0
        // gives side 675, left 202 and top 622, so Rect(202, 622, 877, 1297).
        if (framingRect == null) {
            // A zero screen width means prepare has not run yet.
            if (screen.x == 0) prepare();
            int side = Math.min(screen.x, screen.y) * 5 / 8;
            int w = width > 0 ? width : side;
            int h = height > 0 ? height : side;
            int left = (screen.x - w) / 2;
            int top = marginTop > 0 ? marginTop : (screen.y - h) / 2;
            framingRect = new Rect(left, top, left + w, top + h);
        }
        return framingRect;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // An already open camera is reused; Camera.open returns null when the device has no
            // back-facing camera.
            camera = Camera.open();
            if (camera == null) throw new IOException("no camera");
        }
        camera.setPreviewDisplay(holder);
    }

    public Camera.Size getPreviewSize() {
        return camera.getParameters().getPreviewSize();
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /** 请求一帧预览画面，交给 callback */
    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        // Does nothing unless a camera is open and previewing.
        if (camera != null && previewing) camera.setOneShotPreviewCallback(callback);
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Clearing the callback first means no frame requested earlier is delivered after the
            // stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
