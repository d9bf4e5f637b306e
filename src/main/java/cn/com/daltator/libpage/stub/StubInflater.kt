package cn.com.daltator.libpage.stub

import android.view.View
import android.view.ViewStub
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * 轻量的 ViewStub 注入助手：
 * - 通过根视图 findViewById 获取 ViewStub；
 * - setLayoutResource(layoutId) 后调用 stub.inflate()，不缓存，不做组合复杂操作；
 * - 返回已膨胀的根 View，可进行 findViewById 再细分绑定；
 * - stubId、layoutId 为空或 layoutId 为 0、或找不到 ViewStub 时返回 null。
 */
object StubInflater {

    @JvmStatic
    fun inflateStub(rootView: View, @IdRes stubId: Int?, @LayoutRes layoutId: Int?): View? {
        if (stubId == null || layoutId == null || layoutId == 0) return null
        // The stub removes itself from its parent on inflate, so a repeated call with the same
        // stubId usually finds no stub and returns null.
        val stub = rootView.findViewById<ViewStub>(stubId)
        return stub?.let {
            it.layoutResource = layoutId
            it.inflate()
        }
    }

}
