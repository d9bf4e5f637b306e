/*
 * Static helpers that let a web page's host activity dial a number, open other apps and links,
 * check installed packages and camera access, copy text, parse query-like strings into maps,
 * convert numbers and colours without throwing, and call JavaScript functions in a WebView. The
 * JavaScript helpers all lead into callJsWithJson, which turns optional data into one string
 * argument. Actions that need a permission go through XXPermissions. A refusal is reported with a
 * toast or with a dialog that leads to the app's settings page. The only shared state is the last
 * accepted click time used by isRepeatedClick.
 */
package bluemoon.com.lib_x5.statusbar;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.bean.BaseParam;
import bluemoon.com.lib_x5.widget.CustomDialog;

import com.alibaba.fastjson.JSON;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 工具类
 */
public class CommonUtils {
    /**
     * Time in milliseconds of the last click that isRepeatedClick accepted. It is static, so every
     * caller in the process shares one debounce window. It starts at 0, so the first click is
     * accepted for any realistic interval.
     */
    private static long lastClickTime;

    /**
     * 显示前往应用设置对话框
     * @param permissionName 对话框提示内容
     */
    public static void showGoToSettingsDialog(final Activity activity, String permissionName) {
        new CustomDialog.Builder(activity)
                .setTitle(R.string.set_permission)
                .setMessage(permissionName)
                .setNegativeButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the negative button carries the jump to settings; the positive
                        // button gets no listener of its own.
                        XXPermissions.gotoPermissionSettings(activity);
                    }
                })
                .setPositiveButton("取消", null)
                .show();
    }

    /**
     * 跳转电话界面
     */
    public static void callPhone(final Activity activity, final String phone) {
        callPhoneWithPermission(activity, phone, null, null);
    }

    /**
     * 跳转电话界面
     */
    public static void callPhoneWithPermission(final Activity activity, final String phone, final WebView mWebView, final String jsCallback) {
        // Asks for CALL_PHONE first. Once it is granted, the dialer opens with the number filled
        // in rather than placing the call directly. A failure to start the dialer is printed and
        // otherwise ignored.
        XXPermissions.with(activity)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("tel:" + phone));    //这里用拨号的方式 可以自动填充需要拨打的电话号码
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never is true when the user chose not to be asked again, so only the
                        // settings page can grant the permission now; otherwise a toast explains
                        // why nothing happened.
                        if (never) {
                            showGoToSettingsDialog(activity, activity.getString(R.string.txt_call_phone_permission_setting));
                        } else {
                            ViewUtils.showToast(activity, activity.getString(R.string.txt_call_phone_permission_tips));
                        }
                    }
                });
    }

    /**
     * True when at least one activity can handle the intent; flags 0 applies no extra filtering to
     * the query. This check is useful before startActivity, which throws when nothing matches.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        return list.size() > 0;
    }

    /**
     * 根据包名判断 App 是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // Success of the lookup is the whole test. GET_UNINSTALLED_PACKAGES also finds an app
            // that was uninstalled but kept its data. NameNotFoundException means the package is
            // not present.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * From Android 6.0 the camera is a runtime permission, so XXPermissions asks for it and
     * answers the listener. On older systems the permission is granted at install time. There, the
     * only way to learn whether the camera is usable is to open it, read and write back its
     * parameters, and release it. The outcome is then reported with empty lists and never set to
     * true.
     */
    public static void checkCameraPermission(Activity activity, OnPermission listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(activity)
                    .permission(Manifest.permission.CAMERA)
                    .request(listener);
        } else {
            Camera mCamera = null;
            boolean isCanUse = true;
            try {
                mCamera = Camera.open();
                // Camera.open returns null when there is no back-facing camera; this is reported
                // as a refusal at once, with nothing to release.
                if (mCamera == null) {
                    if (listener != null) listener.noPermission(new ArrayList<String>(), true);
                    return;
                }
                Camera.Parameters mParameters = mCamera.getParameters();
                // Any exception from opening or from this parameter round trip marks the camera
                // unusable.
                mCamera.setParameters(mParameters);
            } catch (Exception e) {
                isCanUse = false;
            }

            // Release makes the camera available again; a failure while releasing also counts as
            // unusable.
            if (mCamera != null) {
                try {
                    mCamera.release();
                } catch (Exception e) {
                    e.printStackTrace();
                    isCanUse = false;
                }
            }
            if (listener != null) {
                if (!isCanUse) {
                    listener.noPermission(new ArrayList<String>(), true);
                } else {
                    listener.hasPermission(new ArrayList<String>(), true);
                }
            }
        }
    }

    public static boolean copyToClipboard(Context context, String mTextToCopy) {
        // Null or empty text returns false before the clipboard is touched. "Label" is only the
        // clip's description, not the copied text.
        if (TextUtils.isEmpty(mTextToCopy)) return false;
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", mTextToCopy);
        if (clipboardManager != null && clip != null) {
            clipboardManager.setPrimaryClip(clip);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取文件本地路径 转换为Base64 需要添加前缀
     */
    public static String imageFileToBase64(String path) {
        // Reads the whole file into a buffer sized from its length and returns it as a data URI.
        // The image/png prefix is added whatever the file type. Null comes back for an empty path
        // and for any exception, such as a missing file.
        try {
            if (TextUtils.isEmpty(path)) return null;
            File file = new File(path);
            FileInputStream inputFile = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            String result = Base64.encodeToString(buffer, Base64.NO_WRAP);
            return "data:image/png;base64," + result;
        } catch (Exception e) {
            return null;
        }
    }

    public static HashMap<String, String> parseBase64Params(String url) {
        // Only the text after the first '?' is parsed; with no '?', indexOf gives -1 and the whole
        // string is used. Pairs are split on '&', and each pair on its first ':'.
        String paramString = url.substring(url.indexOf("?") + 1, url.length());
        String[] params = paramString.split("&");
        HashMap<String, String> paramsMap = new HashMap<>();
        for (int i = 0; i < params.length; ++i) {
            // Requiring an index greater than 0 skips pairs without ':' and pairs with an empty
            // key; for example, "a?k:v&:w&x" keeps only k.
            if (params[i].indexOf(":") > 0) {
                String key = params[i].substring(0, params[i].indexOf(":"));
                String value = null;
                if (params[i].indexOf(":") != -1) {
                    value = params[i].substring(params[i].indexOf(":") + 1);
                }
                if (!TextUtils.isEmpty(key) && value != null) {
                    // Values are Base64-decoded and turned into text with the platform default
                    // charset, and a later duplicate key replaces an earlier one. Invalid Base64
                    // makes decode throw IllegalArgumentException, which is not caught here.
                    byte[] decode = Base64.decode(value.getBytes(), Base64.DEFAULT);
                    String s = new String(decode);
                    Logger.debug("result =" + key + "=" + s);
                    paramsMap.put(key, s);
                }
            }

        }
        return paramsMap;
    }

    /**
     * Never returns null. When the app's own package cannot be found, the caller gets an empty
     * PackageInfo whose fields keep their defaults, such as a null versionName.
     */
    public static PackageInfo getPackageInfoSafe(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        if (pi == null) {
            return new PackageInfo();
        }
        return pi;
    }

    /**
     * 解析参数
     */

    public static HashMap<String, String> parseQueryParams(String params) {
        // Same splitting as parseBase64Params, but on '=' and without any decoding, so values keep
        // their URL encoding. Example: "a?x=1&y=&=3&z&t=a=b" gives {x=1, y=, t=a=b}. The empty
        // value is kept, "=3" and "z" are skipped, and only the first '=' separates key from
        // value.
        String paramString = params.substring(params.indexOf("?") + 1, params.length());
        String[] params1 = paramString.split("&");
        HashMap<String, String> paramsMap = new HashMap<>();
        for (int i = 0; i < params1.length; ++i) {
            if (params1[i].indexOf("=") > 0) {
                String key = params1[i].substring(0, params1[i].indexOf("="));
                String value = null;
                if (params1[i].indexOf("=") != -1) {
                    value = params1[i].substring(params1[i].indexOf("=") + 1);
                }
                if (!TextUtils.isEmpty(key) && value != null) {
                    Logger.debug("result =" + key + "=" + value);

                    paramsMap.put(key, value);
                }
            }

        }
        return paramsMap;
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeixinInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }

    /**
     * Returns true when fewer than timeInterval milliseconds have passed since the last accepted
     * click, and then leaves lastClickTime unchanged, so the window is measured from the accepted
     * click. Example with 500: after a click accepted at 1000, taps at 1300 and 1600 give true,
     * then false, and 1600 becomes the new reference. A zero or negative interval, such as after
     * the clock moves back, counts as a new click.
     */
    public static boolean isRepeatedClick(int timeInterval) {
        final long current = System.currentTimeMillis();
        long interval = current - lastClickTime;
        System.out.println("" + interval);
        if (0 < interval && interval < timeInterval) {
            return true;
        } else {
            lastClickTime = current;
            return false;
        }
    }

    /**
     * 打开外部链接
     */
    public static void openUrl(Context context, String url) {
        // The system picks the handler for the URI. A parse or start failure, including no
        // matching handler, is printed and otherwise ignored.
        try {
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开微信客户端
     *
     * @param tip     如果没有安装微信，提示的内容
     */
    public static boolean openWeixin(Context context, String tip) {
        // Starts the launcher activity of package com.tencent.mm through an explicit component.
        // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity. The
        // resolve check avoids starting an intent that nothing handles. Returns true only when the
        // app started; otherwise it shows the optional tip and returns false.
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            if (canResolveIntent(context, intent)) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(tip)) {
            ViewUtils.showToast(context, tip);
        }
        return false;
    }

    /**
     * Null, empty or unparsable text yields 0, so a real 0 and bad input cannot be told apart; the
     * int and double versions below behave the same way.
     */
    public static float parseFloatSafe(String input) {
        float result = 0;
        try {
            result = Float.parseFloat(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Text with a decimal point or outside int range also yields 0, for example "1.5" or
     * "3000000000".
     */
    public static int parseIntSafe(String input) {
        int result = 0;
        try {
            result = Integer.parseInt(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** A decimal amount, 0 when the text is no number. */
    public static double parseDoubleSafe(String input) {
        double result = 0;
        try {
            result = Double.parseDouble(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** A colour such as #RRGGBB, 0 when the text is missing, empty or no colour. */
    public static int parseColorSafe(String input) {
        // The fallback 0 is also the colour value of fully transparent black, so bad input paints
        // as invisible.
        int result = 0;
        try {
            result = Color.parseColor(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Calls the named global function with no arguments by loading a javascript: URL; an empty
     * name skips the call.
     */
    public static void callJsFunction(WebView mWebView, String callback) {
        if (TextUtils.isEmpty(callback)) return;
        mWebView.loadUrl("javascript:" + callback + "()");
    }

    /**
     * Null data leads to a call with no arguments; otherwise fastjson serializes the object and it
     * is passed as one string.
     */
    public static void callJsWithParam(WebView mWebView, String callback, BaseParam data) {
        String json = null;
        if (data != null) {
            json = JSON.toJSONString(data);
        }
        callJsWithJson(mWebView, callback, json);
    }

    /**
     * Empty JSON falls back to a call with no arguments, so the page's parameter is undefined
     * rather than an empty string.
     */
    public static void callJsWithJson(WebView mWebView, String callback, String json) {
        if (TextUtils.isEmpty(callback)) return;
        if (TextUtils.isEmpty(json)) {
            callJsFunction(mWebView, callback);
        } else {
            // the JSON goes inside a single-quoted script string, so its backslashes and quotes
            // are escaped for it and the page gets the JSON text unchanged
            mWebView.loadUrl("javascript:" + callback + "('" + json.replace("\\", "\\\\").replace("'", "\\'") + "')");
        }
    }

    public static void callJsWithFlag(WebView mWebView, String callback, boolean flag) {
        callJsWithFlagAndText(mWebView, callback, flag, null);
    }

    /**
     * Wraps the flag and the optional text in a BaseParam and sends its JSON; callJsWithFlag
     * passes null text.
     */
    public static void callJsWithFlagAndText(WebView mWebView, String callback, boolean flag, String text) {
        BaseParam data = new BaseParam(flag, text);
        callJsWithJson(mWebView,callback,JSON.toJSONString(data));
    }

    /**
     * View背景设置渐变（OK）
     */
    public static void setGradientBackground(View view, int startColor, int endColor) {
        setGradientBackgroundWithOrientation(view, startColor, endColor, null);
    }

    /**
     * View背景设置渐变（OK）
     */
    public static void setGradientBackgroundWithOrientation(View view, int startColor, int endColor, GradientDrawable.Orientation orientation) {
        // Equal colours skip the drawable and set a plain colour. A null orientation defaults to
        // LEFT_RIGHT, with startColor on the left.
        if (startColor == endColor) {
            view.setBackgroundColor(startColor);
            return;
        }
        int[] colors = {startColor, endColor};
        if (orientation == null) {
            orientation = GradientDrawable.Orientation.LEFT_RIGHT;
        }
        GradientDrawable abc = new GradientDrawable(orientation, colors);
        // setBackground exists from API 16; older systems need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(abc);
        } else {
            //noinspection deprecation
            view.setBackgroundDrawable(abc);
        }
    }

    public static void setTintFromResource(ImageView mImg, int resId, int color) {
        Resources res = mImg.getResources();
        Drawable drawable = res.getDrawable(resId);
        setImageTint(mImg, drawable, color);
    }

    public static void setImageTint(ImageView mImg, Drawable drawable, int color) {
        // wrap makes the drawable tintable on older platforms too, and a one-colour ColorStateList
        // applies the same tint in every state.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable,
                ColorStateList.valueOf(color));
        mImg.setImageDrawable(wrappedDrawable);
    }

    public static void showServiceDialog(final Activity activity) {
        // The message shows the formatted call line with the service number, then a second line.
        // The positive button opens the com.tencent.mm app with no tip, so nothing is shown if
        // that app is missing. The negative button dials the same number through callPhone.
        final CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.service_dialog_title));
        builder.setTextSize(14);
        String callTxt = String.format(activity.getString(R.string.service_call), activity.getString(R.string.service_phone));
        builder.setMessage(callTxt + "\n" + activity.getString(R.string.service_weixin));
        builder.setPositiveButton(activity.getString(R.string.service_weixin_btn), new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CommonUtils.openWeixin(activity, null);
            }
        });
        builder.setNegativeButton(activity.getString(R.string.service_call_btn), new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                callPhone(activity, activity.getString(R.string.service_phone));
            }
        });
        builder.show();
    }
}
