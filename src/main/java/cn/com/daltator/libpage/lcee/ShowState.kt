/*
 * The four states onShowState dispatches on; Content is the one resetShowState returns to.
 */
package cn.com.daltator.libpage.lcee

/**
 * 页面的加载/内容/空/错误状态
 */
enum class ShowState {
    Loading, Error, Empty, Content
}
