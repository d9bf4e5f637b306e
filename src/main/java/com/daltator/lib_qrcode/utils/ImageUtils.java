/*
 * Bitmap helpers for shrinking and re-encoding photos, decoding EXIF-rotated thumbnails, scaling
 * proportionally, picking an image from the gallery and turning the picked Uri into a file path.
 * saveCompressedImage chains the others. It reads the rotation with readExifRotation, decodes a
 * subsampled upright bitmap through decodeSquareThumbnail and decodeThumbnail, scales it exactly
 * with scaleBitmap, scaleBitmapKeepRatio and resizeBitmap, then writes a JPEG. All methods are
 * static and keep no state. Scaling yields a new bitmap except when scaleBitmapKeepRatio skips a
 * small image.
 */
package com.daltator.lib_qrcode.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.daltator.lib_qrcode.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片相关工具类
 */
public class ImageUtils {

    /**
     * 压缩图片
     *
     * @param imgPath 源图片路径，不会有任何影响
     * @param savePath 存储路径
     * @param maxImgSize 图片最大的尺寸，大于这个尺寸的图片会被压缩，保持尺寸比例
     * @return 返回压缩后的图片路径；如果返回源路径imgPath说明无需压缩
     */
    public static String saveCompressedImage(String imgPath, String savePath, int maxImgSize) {
        // Rotation is one of 0, 90, 180 or 270, so the modulo leaves it unchanged. A rotated photo
        // is re-encoded even when it is small enough, so that the saved pixels are already
        // upright.
        int orientation = readExifRotation(imgPath);
        orientation %= 360;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        // Example with maxImgSize 1024: a 4000x3000 photo is shrunk, an 800x600 photo with no
        // rotation returns imgPath untouched, and an 800x600 photo tagged 90 degrees is rewritten.
        if (options.outWidth > maxImgSize || options.outHeight > maxImgSize || orientation != 0) {
            System.out.println("clip");
            // Targets 5 px under the limit, for example 1019 for 1024, so the longest side of the
            // saved image ends at 1019.
            int suitableSize = maxImgSize - 5;
            // decodeThumbnail already turns the image upright by its EXIF rotation.
            Bitmap bitmap = decodeSquareThumbnail(imgPath, suitableSize, false);
            if (bitmap != null) {
                File dirFile = new File(savePath);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                // Enlargement is allowed here: the 800x600 photo tagged 90 degrees decodes as
                // 600x800 with ratio 0.75 and comes out 764x1019.
                bitmap = scaleBitmap(bitmap, suitableSize);
                System.gc();
                // Appends the source file name, slash included, to the directory, so /a/b/IMG.jpg
                // with savePath /out gives /out/IMG.jpg. An existing file of that name is
                // overwritten.
                savePath += imgPath.substring(imgPath.lastIndexOf('/'));
                System.out.println(savePath);
                try {
                    FileOutputStream fos = new FileOutputStream(savePath);
                    // Always writes JPEG at quality 85, whatever the source format or extension.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                    fos.close();
                } catch (Exception e) {
                    // On any write error the caller gets the source path back, the same result as
                    // "no compression needed".
                    return imgPath;
                }

                return savePath;
            }
        }
        return imgPath;
    }

    /**
     * Decodes the file subsampled toward w x h, rotates it upright by EXIF and, if crop is set,
     * center-crops it to exactly w x h. The sample factor is the smaller of the two rounded side
     * ratios: 4000x3000 toward 1019x1019 gives round(3.93)=4 and round(2.94)=3, so 3 is requested.
     * Rounding rather than flooring means a side can land a little under the target.
     */
    public static Bitmap decodeThumbnail(String path, int w, int h, boolean crop) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int ratio = Math.min(
                Math.round((float) options.outWidth / w),
                Math.round((float) options.outHeight / h));
        options.inSampleSize = ratio;
        // Files smaller than the target give a ratio of 0, and so do zero sizes from a failed
        // bounds read; both are lifted to 1, which decodes at full resolution.
        if (options.inSampleSize < 1)
            options.inSampleSize = 1;
        // 不需要生成 Bitmap 时设置为 true
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int orientation = readExifRotation(path);
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(orientation);
            // Rotating creates a new bitmap, and for 90 and 270 the width and height swap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }

        // The recycle option lets ThumbnailUtils free the uncropped bitmap once the crop is made.
        if (crop)
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, w, h, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        return bitmap;
    }

    public static Bitmap decodeSquareThumbnail(String path, int size, boolean crop) {
        return decodeThumbnail(path, size, size, crop);
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees: 3 to 180, 6 to 90 and 8 to 270. Every
     * other value gives 0, including the mirrored ones, a missing tag and any read or parse
     * failure.
     */
    public static int readExifRotation(String path) {
        if (path == null)
            return 0;

        // Only paths ending in .jpg, .JPG, .dat or .jpeg are read; other paths, such as .png or
        // .JPEG, count as unrotated.
        if (!(path.endsWith(".jpg") || path.endsWith(".JPG") || path.endsWith(".dat") || path.endsWith(".jpeg")))
            return 0;

        try {
            ExifInterface exif = new ExifInterface(path);
            String rotationValue;
            rotationValue = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            if (rotationValue != null) {
                if (rotationValue.length() > 0) {
                    int c = Integer.parseInt(rotationValue);
                    if (c == 3)
                        return 180;
                    if (c == 6)
                        return 90;
                    if (c == 8)
                        return 270;
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 打开手机系统的相册
     *
     * @param activity    上下文信息
     * @param requestCode 请求码
     */
    public static void pickImageFromGallery(Activity activity, int requestCode) {
        try {
            // Opens the system picker over external images. The chosen item comes back in
            // onActivityResult under requestCode, where getImagePath can turn it into a path.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Reached when starting the pick intent throws; the user gets a short toast instead.
            QrScanHelper.showShortToast(activity, R.string.get_code_fail);
        }
    }


    /**
     * 根据intent以及Context获取到对应的图片路径信息
     *
     * @param intent  Intent实例
     * @param context 上下文信息
     * @return 图片的路径
     */
    public static String getImagePath(Intent intent, Context context) {
        if (intent == null) {
            return null;
        }
        Uri selectedImage = intent.getData();
        if (selectedImage == null) {
            return null;
        }
        // The Uri's own path is the result if the media-store lookup below fails.
        String path = selectedImage.getPath();
        Cursor cursor = null;
        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // Asks the content resolver for the DATA column of the picked row. Any exception in
            // this block is swallowed, and the fallback path is kept.
            cursor = context.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            path = cursor.getString(columnIndex);
        } catch (Exception e) {
        } finally {
            // The cursor is closed whether or not the read succeeded.
            if (cursor != null) cursor.close();
        }

        return path;
    }

    /**
     * 按比例,缩放图片的size
     *
     * @param bitmap 源图片
     * @param size   原图片最长边的size大小
     * @return 返回目标缩放后的图片
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
        // A bitmap that reports no config is redrawn as ARGB_8888.
        Bitmap.Config config = bitmap.getConfig();
        if (config == null)
            config = Bitmap.Config.ARGB_8888;

        // Passes false, so images smaller than size are enlarged as well as large ones shrunk.
        return scaleBitmapKeepRatio(bitmap, size, config, false);
    }

    /**
     * 重置图片尺寸
     *
     * @param bitmap 源图片
     * @param width  新的宽度
     * @param height 新的高度
     * @param c      位图的配置
     * @return 返回目标图片
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height, Bitmap.Config c) {
        // Clamps to 1 because Bitmap.createBitmap rejects zero sizes, which thin sources can
        // yield. For example, 1000x1 at size 100 gives a height of (int)(100/1000) = 0.
        if (width < 1)
            width = 1;
        if (height < 1)
            height = 1;
        Bitmap target = Bitmap.createBitmap(width, height, c);
        Canvas canvas = new Canvas(target);
        // Adds anti-aliasing and bitmap filtering to every draw on this canvas, so scaling is
        // smoothed.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Rect rf = new Rect(0, 0, width, height);

        // A null source rect draws the whole input stretched to fill the target; the input bitmap
        // itself is not altered.
        canvas.drawBitmap(bitmap, null, rf, null);

        return target;
    }

    /**
     * 按比例,缩放图片的size
     *
     * @param bitmap        源图片
     * @param size          缩放后的size
     * @param c             位图的配置
     * @param onlyShrinkBig true:如果宽高小于size就不会生效
     * @return 返回目标图片
     */
    public static Bitmap scaleBitmapKeepRatio(
            Bitmap bitmap, int size, Bitmap.Config c, boolean onlyShrinkBig) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Only with onlyShrinkBig, and only when both sides are under size, is the same instance
        // returned unscaled.
        if (onlyShrinkBig && w < size && h < size)
            return bitmap;

        // The longer side becomes size and the other keeps the ratio, truncated. 4000x3000 at size
        // 1000 gives 1000x750, and 3000x4000 gives 750x1000. A square takes the else branch and
        // becomes size x size.
        float orgRatio = w / (float) h;
        int w2;
        int h2;
        if (orgRatio < 1.0f) {
            h2 = size;
            w2 = (int) (size * orgRatio);
        } else {
            w2 = size;
            h2 = (int) (size / orgRatio);
        }

        return resizeBitmap(bitmap, w2, h2, c);
    }
}
