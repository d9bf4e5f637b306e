/*
 * Static helpers for toasts, view visibility and status bar layout. Toasts map any duration to
 * short or long. The status bar helpers work as a pair: setImmersiveStatusBar lets content draw
 * under a transparent status bar, and fitStatusBar or setStatusBarPadding then moves a view down
 * by the status bar height.
 */
package bluemoon.com.lib_x5.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 提示与状态栏相关的视图工具
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        // The string resource is resolved first, so resId must be a valid string id or getString
        // throws.
        showToast(context, context.getString(resId));
    }

    /** duration 为毫秒，超过 2 秒显示为长提示 */
    public static void showToast(Context context, String message, long duration) {
        // Anything over 2000 ms is long: 3000 gives LENGTH_LONG, while exactly 2000 stays
        // LENGTH_SHORT.
        Toast.makeText(context, message, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Activity activity, int resId) {
        showToast(activity, resId);
    }

    public static void showMessage(Activity activity, String message, long duration) {
        showToast(activity, message, duration);
    }

    public static void setVisibility(View view, int visibility) {
        // Ignores a null view and skips the call when the visibility already matches.
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimen by name; getIdentifier returns 0 when
        // it is absent, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 为沉浸式状态栏留出顶部空间 */
    public static void fitStatusBar(View view, boolean fit) {
        setStatusBarPadding(view, fit);
    }

    public static void setStatusBarPadding(View view, boolean padding) {
        if (view == null) return;
        int top = padding ? getStatusBarHeight(view.getContext()) : 0;
        // Sets the top padding instead of adding to it, so repeated calls do not stack; false sets
        // it to 0 rather than restoring an earlier value.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /** 内容延伸到状态栏下，状态栏透明 */
    public static void setImmersiveStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // This flag is required for setStatusBarColor to take effect; with the layout flags,
        // content starts at the top of the screen, under the bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucentStatusBar(Activity activity) {
        if (activity != null) setImmersiveStatusBar(activity);
    }
}
