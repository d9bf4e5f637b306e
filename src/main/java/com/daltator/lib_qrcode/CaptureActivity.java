/*
 * Scans a QR code from the camera preview. onCreate waits for the preview surface. surfaceCreated
 * opens the shared camera, starts the preview and asks for one frame. onPreviewFrame decodes that
 * frame and either asks for the next one or ends the activity with the decoded text and format.
 * The camera delivers one frame per request, so this chain of requests is what keeps scanning
 * going. CameraManager.init must already have run, since every call goes through
 * CameraManager.get().
 */
package com.daltator.lib_qrcode;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.daltator.lib_qrcode.camera.CameraManager;
import com.daltator.lib_qrcode.decoding.QrDecoder;
import com.daltator.lib_qrcode.utils.QrScanHelper;
import com.daltator.lib_qrcode.view.ViewfinderResultAdapter;
import com.daltator.lib_qrcode.view.ViewfinderView;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;

import java.io.IOException;

/**
 * 扫码页面：相机预览上叠加扫描框，逐帧识别，识别到后以 result、type 返回
 */
@SuppressWarnings("deprecation")
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private ViewfinderView viewfinderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        viewfinderView = findViewById(R.id.viewfinder_view);
        SurfaceView preview = findViewById(R.id.preview_view);
        // Camera work starts from the surface callbacks rather than here, because
        // setPreviewDisplay needs a surface that has already been created.
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
            CameraManager.get().startPreview();
            CameraManager.get().requestPreviewFrame(this);
        } catch (IOException | RuntimeException e) {
            QrScanHelper.showShortToast(this, R.string.camera_open_fail);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stopping before closing resets the manager's previewing flag along with releasing the
        // camera.
        CameraManager.get().stopPreview();
        CameraManager.get().closeDriver();
    }

    /** 一帧预览画面（NV21）：识别到则返回结果，否则请求下一帧 */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = CameraManager.get().getPreviewSize();
        // Uses the whole frame, with no crop or mirroring. The source reads the first width ×
        // height bytes, the NV21 luminance plane: for a 1280×720 preview that is 921,600 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                data, size.width, size.height, 0, 0, size.width, size.height, false);
        Result result = QrDecoder.decode(source, new ViewfinderResultAdapter(viewfinderView));
        if (result == null) {
            CameraManager.get().requestPreviewFrame(this);
            return;
        }
        Intent intent = new Intent()
                .putExtra(QrScanHelper.EXTRA_RESULT, result.getText())
                .putExtra(QrScanHelper.EXTRA_TYPE, result.getBarcodeFormat().name());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping also clears the pending one-shot callback, and requestPreviewFrame does nothing
        // while stopped, so the frame chain ends here.
        CameraManager.get().stopPreview();
    }
}
