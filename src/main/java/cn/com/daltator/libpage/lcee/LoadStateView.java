/*
 * Describes a page's four state views as default methods; only onShowState and the getter
 * fallbacks carry logic. onShowState records the state with setShowState, then calls one of the
 * four state callbacks. An implementer overrides just the getters, setters and callbacks it needs,
 * as DefaultLceeShow does.
 */
package cn.com.daltator.libpage.lcee;

import android.view.View;

/**
 * 加载/内容/空/错误四种状态视图。默认实现按状态切换显示，宿主可覆盖各回调。
 */
public interface LoadStateView {

    default View getLoadingView() {
        return null;
    }

    /**
     * Falls back to getLoadingView, so overriding that one getter serves both.
     */
    default View getPageLoadingView() {
        return getLoadingView();
    }

    default View getPageContentView() {
        return null;
    }

    default View getPageEmptyView() {
        return null;
    }

    default View getPageErrorView() {
        return null;
    }

    /**
     * Falls back to the error view, so a page without its own retry view retries from the error
     * view.
     */
    default View getPageRetryView() {
        return getPageErrorView();
    }

    default void setLoadingView(View view) {
    }

    default void setPageLoadingView(View view) {
    }

    default void setPageContentView(View view) {
    }

    default void setPageEmptyView(View view) {
    }

    default void setPageErrorView(View view) {
    }

    default void setRetryView(View view) {
    }

    /**
     * The default setter stores nothing, so this stays null unless both getShowState and
     * setShowState are overridden.
     */
    default ShowState getShowState() {
        return null;
    }

    default void setShowState(ShowState state) {
    }

    /** 回到内容状态 */
    default void resetShowState() {
        onShowState(ShowState.Content);
    }

    /** 空页面被点击：重新加载 */
    default void onRetry() {
    }

    /** 错误页面被点击 */
    default void onErrorClick() {
        onRetry();
    }

    default void onLoadingState() {
    }

    default void onEmptyState() {
    }

    default void onErrorState() {
    }

    default void onContentState() {
    }

    /** 记下状态并分发到对应回调 */
    default void onShowState(ShowState state) {
        setShowState(state);
        // A null state is still passed to setShowState, but no callback runs.
        if (state == null) return;
        switch (state) {
            case Loading:
                onLoadingState();
                break;
            case Empty:
                onEmptyState();
                break;
            case Error:
                onErrorState();
                break;
            // Content is the remaining case and lands here.
            default:
                onContentState();
        }
    }
}
