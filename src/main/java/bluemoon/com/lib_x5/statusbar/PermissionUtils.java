/*
 * Runtime permission helpers: predefined permission groups, a check-then-request step, evaluation
 * of grant results, and a help dialog that leads to the app's settings page. The usual order is
 * requestPermissionsIfNeeded, then allGranted on the results the activity receives for the same
 * request code, then showPermissionHelpDialog when something was refused. Checks go through
 * ContextCompat and requests through ActivityCompat.
 */
package bluemoon.com.lib_x5.statusbar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.widget.CustomDialog;

public class PermissionUtils {
    /**
     * Request codes used by requestPermissionsDefault and requestPermissionsForResult; the
     * activity compares against them in its permission result callback to know which request
     * answered.
     */
    public static final int REQUEST_CODE_819 = 819;

    public static final int REQUEST_CODE_1092 = 1092;

    private static final String PACKAGE_URI_PREFIX = "package:";
    //需要请求的权限
    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
    };
    public static final String[] PHONE_STATE_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
    };
    /**
     * Each group is requested in one call, so the user is asked for all entries together, and any
     * single denied entry makes the group count as denied.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] CAMERA_STORAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static final String[] CONTACTS_PERMISSIONS = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS
    };
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static final String[] AUDIO_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO
    };

    public static final String[] CALL_PHONE_PERMISSIONS = {
            Manifest.permission.CALL_PHONE
    };

    public static final String[] SENSORS_PERMISSIONS = {
            Manifest.permission.BODY_SENSORS
    };

    public static final String[] SMS_PERMISSIONS = {
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.RECEIVE_MMS
    };


    //1、判断是否需要请求权限
    public static boolean requestPermissionsIfNeeded(Activity activity, String[] pers, int requestCode) {
        // Returns true when nothing needs asking: a null or empty array, or every entry already
        // granted. When something is denied it starts the system request and returns false. The
        // caller must then wait for the result callback with requestCode before going on.
        if (pers != null && pers.length > 0) {
            boolean denied = anyPermissionDenied(activity, pers);
            if (denied) {
                requestPermissionsNow(activity, pers, requestCode);
            } else {
                return true;
            }
            return false;
        }
        return true;
    }

    public static boolean requestPermissionsDefault(Activity activity, String[] pers) {
        return requestPermissionsIfNeeded(activity, pers, REQUEST_CODE_819);
    }

    public static boolean requestPermissionsForResult(Activity activity, String[] pers) {
        return requestPermissionsIfNeeded(activity, pers, REQUEST_CODE_1092);
    }

    /**
     * Check that all given permissions have been granted by verifying that no entry in the
     * given array is of the value {@link PackageManager#PERMISSION_DENIED}.
     * 2、所有权限被允许才返回true
     */
    public static boolean allGranted(@NonNull int[] grantResults) {
        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        // Also reached for an empty results array, which counts as all granted.
        return true;
    }

    /**
     * 是否需要请求权限 true:需要 false:不需要
     */
    public static boolean isPermissionDenied(Context context, String perName) {
        // checkSelfPermission gives either PERMISSION_GRANTED or PERMISSION_DENIED, so true here
        // means a request is needed.
        int result = ContextCompat.checkSelfPermission(context, perName);
        return result == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 是否有未允许的权限 true:有未允许 false:全允许
     */
    public static boolean anyPermissionDenied(Context context, String... pers) {
        // Stops at the first denied entry; an empty list returns false.
        for (String perName : pers) {
            if (isPermissionDenied(context, perName)) {
                return true;
            }
        }
        return false;
    }

    public static void requestPermissionsNow(Activity activity, String[] pers, int requestCode) {
        // The request runs asynchronously: the answer arrives later in the activity's
        // onRequestPermissionsResult with the same requestCode.
        ActivityCompat.requestPermissions(activity, pers, requestCode);
    }

    /**
     * 3、请求拒绝权限提示对话框
     */
    public static void showPermissionHelpDialog(final Context context, DialogInterface.OnClickListener clickListener) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);
        builder.setPositiveButton(R.string.quit, clickListener);
        builder.setNegativeButton(R.string.settings, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings(context);
            }
        });
        // Not cancelable, so the user must pick a button. The positive one, labelled from
        // R.string.quit, runs the caller's listener, and the negative one opens the settings page.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 4、显示系统设置权限
     * Start application's settings activity.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's details page in system settings, where its
        // permissions can be changed.
        Uri uri = Uri.parse(PACKAGE_URI_PREFIX + context.getPackageName());
        intent.setData(uri);
        context.startActivity(intent);
    }
}
