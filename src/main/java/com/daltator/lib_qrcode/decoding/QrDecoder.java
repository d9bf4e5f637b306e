/*
 * Decodes QR codes with ZXing from a file, a bitmap or any luminance source. A file goes through
 * decodeBitmap, and a bitmap becomes an RGB luminance source. Every path ends in decode, which
 * limits ZXing to QR codes read as UTF-8 with its slower, more thorough search.
 */
package com.daltator.lib_qrcode.decoding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 识别二维码（ZXing）：图片、文件或相机的一帧；识别不到时返回 null
 */
public final class QrDecoder {
    private QrDecoder() {
    }

    public static Result decodeBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1000×1000 bitmap needs an array of about 4 MB.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels), null);
    }

    public static Result decodeFile(String path) {
        // BitmapFactory returns null for a missing or undecodable file, which decodeBitmap turns
        // into a null result.
        return decodeBitmap(BitmapFactory.decodeFile(path));
    }

    /** callback 收到识别过程中找到的定位点，可为 null */
    public static Result decode(LuminanceSource source, ResultPointCallback callback) {
        // A new hint map and a new reader on every call, so decode keeps no state from one frame
        // to the next.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (callback != null) hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, callback);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
