/*
 * Wraps PictureSelector to pick gallery images or take a camera photo, turning the chosen
 * LocalMedia into file paths. selectImages and takePhoto store the caller's listener in the
 * companion object and configure a picker with the shared ImageLoaderEngine. They then launch it
 * either with a request code or with a result callback. With a callback, MultiResultCallback or
 * SingleResultCallback reads the stored listener when results arrive and hands it the paths. With
 * a request code, getResults turns the returned Intent into paths. Only one listener of each kind
 * is held, so each new call replaces the earlier one.
 */
package cn.com.daltator.libconsultanttool.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.ImageView
import cn.com.daltator.libconsultanttool.binding.ImageBindingAdapters
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * 图片选择工具类
 */
class PictureSelectUtil {

    /**
     * Only MultiResultCallback invokes this, using whichever instance imageSelectListener holds
     * when the picker returns.
     */
    interface ImageSelectListener {
        /**
         * 选取图片结果回调
         * @param images 图片的路径列表
         * @param selectList 图片信息对象列表，PictureSelectUtil.selectImages方法中的selectedData参数需要用到这个
         */
        fun onSelected(images: ArrayList<String>?, selectList: List<*>?)
    }

    /**
     * Invoked only by SingleResultCallback, and only when the result yields at least one path.
     */
    interface TakePhotoListener {
        /**
         * 拍照图片结果回调
         * @param path 拍照图片路径
         */
        fun onPhotoTaken(path: String)
    }

    /**
     * Used by selectImages when no request code is given. It keeps no state and looks up the
     * listener at result time.
     */
    class MultiResultCallback : OnResultCallbackListener<LocalMedia> {

        override fun onResult(result: List<LocalMedia>?) {
            val realPaths = ArrayList<String>()
            // API 29 (Android Q) and above read androidQToPath, while lower versions read
            // realPath. The version is checked once per result, not per item.
            val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            result?.forEach {
                if (isAndroidQ) {
                    realPaths.add(it.androidQToPath)
                } else {
                    realPaths.add(it.realPath)
                }
            }
            // A null result still calls the listener, with an empty path list and a null
            // selectList. With no listener set, the paths are dropped.
            PictureSelectUtil.imageSelectListener?.onSelected(realPaths, result)
        }

        /**
         * Cancelling calls no listener, so callers get no notice when the user backs out.
         */
        override fun onCancel() {
        }
    }

    /**
     * Used by takePhoto when no request code is given. It maps paths the same way as
     * MultiResultCallback but reports only one.
     */
    class SingleResultCallback : OnResultCallbackListener<LocalMedia> {

        override fun onResult(result: List<LocalMedia>?) {
            val realPaths = ArrayList<String>()
            val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            result?.forEach {
                if (isAndroidQ) {
                    realPaths.add(it.androidQToPath)
                } else {
                    realPaths.add(it.realPath)
                }
            }
            // An empty or null result produces no callback. For example, a result of two items
            // reports only the first path.
            if (realPaths.isNotEmpty()) {
                PictureSelectUtil.takePhotoListener?.onPhotoTaken(realPaths[0])
            }
        }

        override fun onCancel() {
        }
    }

    /**
     * Sends every load variant (GIF, folder cover, grid thumbnail, preview) to
     * ImageBindingAdapters.loadImage. The long-image view is ignored and the completion callback
     * is never called.
     */
    class ImageLoaderEngine : ImageEngine {

        override fun loadAsGifImage(
            context: Context,
            url: String,
            imageView: ImageView
        ) {
            ImageBindingAdapters.loadImage(imageView, url)
        }

        override fun loadFolderImage(
            context: Context,
            url: String,
            imageView: ImageView
        ) {
            ImageBindingAdapters.loadImage(imageView, url)
        }

        override fun loadGridImage(
            context: Context,
            url: String,
            imageView: ImageView
        ) {
            ImageBindingAdapters.loadImage(imageView, url)
        }

        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            ImageBindingAdapters.loadImage(imageView, url)
        }

        override fun loadImage(
            context: Context,
            url: String,
            imageView: ImageView,
            longImageView: SubsamplingScaleImageView?,
            callback: OnImageCompleteCallback?
        ) {
            ImageBindingAdapters.loadImage(imageView, url)
        }

        override fun loadImage(
            context: Context,
            url: String,
            imageView: ImageView,
            longImageView: SubsamplingScaleImageView?
        ) {
            ImageBindingAdapters.loadImage(imageView, url)
        }
    }

    companion object {
        private const val REQUEST_GALLERY = 1001
        private const val REQUEST_CAMERA = 1002

        /**
         * Set by takePhoto and read by SingleResultCallback. Each takePhoto call replaces the
         * previous listener.
         */
        var takePhotoListener: TakePhotoListener? = null
        /**
         * Set by selectImages and read by MultiResultCallback. Each selectImages call replaces the
         * previous listener.
         */
        var imageSelectListener: ImageSelectListener? = null

        /**
         * A single engine instance shared by every picker launched from selectImages and
         * takePhoto.
         */
        val imageEngine = ImageLoaderEngine()

        /**
         * 图片选择
         * @param activity 当前Activity
         * @param isMulti 是否多选, Default is false
         * @param maxSelectNum 图片最大选择数量, Default is 9
         * @param isCamera 是否显示拍照按钮 ture or false,Default is true
         * @param enableCrop 是否开启图片裁剪, true, false, Default is false
         * @param cropWidth 裁剪宽
         * @param cropHeight 裁剪高
         * @param selectedData 选中的图片对象列表
         */
        fun selectImages(
            activity: Activity?,
            isMulti: Boolean = false,
            maxSelectNum: Int = 9,
            isCamera: Boolean = true,
            enableCrop: Boolean = false,
            cropWidth: Int = 200,
            cropHeight: Int = 200,
            selectedData: List<*>? = null,
            imageSelectListener: ImageSelectListener,
            requestCode: Int? = null
        ) {
            // A null activity returns before the listener is stored, so that call never produces a
            // callback.
            if (activity == null) return
            this.imageSelectListener = imageSelectListener
            val selectedList = ArrayList<LocalMedia>()
            // Items that are not LocalMedia are skipped, so selectedData is expected to be the
            // selectList from an earlier onSelected. Null means nothing is pre-selected.
            selectedData?.forEach {
                if (it is LocalMedia) {
                    selectedList.add(it)
                }
            }
            // Offers still images only, excluding videos and GIFs. cropImageWideHigh is set even
            // when enableCrop is false, defaulting to 200 by 200.
            val selectionModel = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(isCamera)
                .isWithVideoImage(false)
                .isEnableCrop(enableCrop)
                .isGif(false)
                .maxSelectNum(maxSelectNum)
                .selectionMode(if (isMulti) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
                .selectionData(selectedList)
                .imageEngine(imageEngine)
                .cropImageWideHigh(cropWidth, cropHeight)
            // With a request code, no callback is registered and the stored listener is not called
            // for this launch. The caller reads the paths with getResults instead.
            if (requestCode != null) {
                selectionModel.forResult(requestCode)
            } else {
                selectionModel.forResult(MultiResultCallback())
            }
        }

        /**
         * Opens the camera directly for one image, with the same crop options and request-code
         * choice as selectImages.
         */
        fun takePhoto(
            activity: Activity?,
            enableCrop: Boolean = false,
            cropWidth: Int = 200,
            cropHeight: Int = 200,
            takePhotoListener: TakePhotoListener,
            requestCode: Int? = null
        ) {
            if (activity == null) return
            // Stored before launch so that SingleResultCallback finds it when the photo comes
            // back.
            this.takePhotoListener = takePhotoListener
            val selectionModel = PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .isEnableCrop(enableCrop)
                .imageEngine(imageEngine)
                .cropImageWideHigh(cropWidth, cropHeight)
            // With a request code, the photo path must be read through getResults. Otherwise,
            // SingleResultCallback reports the first path.
            if (requestCode != null) {
                selectionModel.forResult(requestCode)
            } else {
                selectionModel.forResult(SingleResultCallback())
            }
        }

        /**
         * Converts the Intent from a request-code launch into paths using the same Android Q rule
         * as the callbacks. It returns the list to the caller rather than calling a listener.
         */
        fun getResults(data: Intent?): ArrayList<String> {
            val realPaths = ArrayList<String>()
            val selectList = PictureSelector.obtainMultipleResult(data)
            val isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            selectList.forEach {
                if (isAndroidQ) {
                    realPaths.add(it.androidQToPath)
                } else {
                    realPaths.add(it.realPath)
                }
            }
            return realPaths
        }
    }
}
