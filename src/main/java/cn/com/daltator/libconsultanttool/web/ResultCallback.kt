/*
 * Implements the image-select listener with an empty onSelected, so any image or video lists
 * passed to it are dropped.
 */
package cn.com.daltator.libconsultanttool.web

import cn.com.daltator.libconsultanttool.util.PictureSelectUtil

class ResultCallback : PictureSelectUtil.ImageSelectListener {

    override fun onSelected(imgList: java.util.ArrayList<String>?, videoList: List<Any?>?) {

    }
}
