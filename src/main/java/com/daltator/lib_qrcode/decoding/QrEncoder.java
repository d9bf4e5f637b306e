/*
 * Produces QR bitmaps with ZXing. createQrCode encodes the text into a square module matrix and
 * paints each module into an ARGB pixel array in one of two colours. When a logo is given, it
 * draws that logo scaled into a centre square a fifth of the side. loadBitmap reads an image from
 * assets or a file path, optionally scaled, for use as such a logo or anywhere else.
 */
package com.daltator.lib_qrcode.decoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码图片（ZXing），可在中间放置 logo
 */
public final class QrEncoder {
    /** 未指定尺寸时二维码的边长（px） */
    private static final int DEFAULT_SIZE = 400;

    private QrEncoder() {
    }

    /**
     * 读取图片：isAsset 时从 assets 读取，否则读文件；width、height 大于 0 时缩放到该尺寸
     */
    public static Bitmap loadBitmap(Context context, String path, int width, int height, boolean isAsset) throws IOException {
        Bitmap bitmap;
        if (isAsset) {
            // try-with-resources closes the asset stream even when decoding throws.
            try (InputStream in = context.getAssets().open(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } else {
            bitmap = BitmapFactory.decodeFile(path);
        }
        // A missing file and undecodable data both surface as this IOException naming the path.
        if (bitmap == null) throw new IOException("cannot read image " + path);
        // Scales only when both sizes are positive: width 100 with height 0 keeps the original
        // size.
        if (width > 0 && height > 0) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return bitmap;
    }

    /**
     * @param logoFlag  logo 的标记，logo 图片给出时绘制在中间
     * @param reverse   反色：白码黑底
     * @param limitSize 边长上限（px），0 为默认尺寸
     */
    public static Bitmap createQrCode(String content, int logoFlag, boolean reverse, Bitmap logo, int limitSize) throws WriterException {
        int size = limitSize > 0 ? limitSize : DEFAULT_SIZE;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone one module wide instead of ZXing's wider default.
        hints.put(EncodeHintType.MARGIN, 1);
        // Level H, the strongest, when a logo will cover part of the code; M otherwise.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        int dark = reverse ? Color.WHITE : Color.BLACK;
        int light = reverse ? Color.BLACK : Color.WHITE;
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // A set bit is a dark module; reverse swaps the two colours.
                pixels[y * size + x] = matrix.get(x, y) ? dark : light;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap created from a pixel array is immutable, and a Canvas needs a mutable one,
            // hence the copy.
            Bitmap mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // For example, size 400 gives side 80 and left 160, so the logo fills Rect(160, 160,
            // 240, 240); the null source rect scales the whole logo into it.
            int side = size / 5;
            int left = (size - side) / 2;
            new Canvas(mutable).drawBitmap(logo, null, new Rect(left, left, left + side, left + side), null);
            bitmap = mutable;
        }
        return bitmap;
    }
}
