/*
 * Intent extra names and the view value read by MenuNavigator.openFromIntent.
 */
package cn.com.daltator.consultanttool.conf

object LinkKeys {
    const val VIEW_KEY = "view"
    const val URL_KEY = "url"
    const val H5_TYPE = "h5" //网页
}
