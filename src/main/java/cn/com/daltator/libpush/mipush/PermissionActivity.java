/*
 * Asks the user at run time for the permissions passed in the "permissions" extra, then
 * re-registers Xiaomi push if the answer grants any of them. onCreate either hands the whole list
 * to the system dialog or finishes at once. onRequestPermissionsResult finishes once the answer
 * for this request code arrives.
 */
package cn.com.daltator.libpush.mipush;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import cn.com.daltator.libpush.PushSdk;

/**
 * <p>
 * 小米申请推送权限（Android 6.0 以上）
 */
public class PermissionActivity extends Activity {

    private static final int REQUEST_PERMISSIONS_CODE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ) {
            String[] permissions = getIntent().getStringArrayExtra("permissions");
            // A missing extra is treated as an empty list, which skips the loop and goes straight
            // to finish().
            if (permissions == null) permissions = new String[0];
            for (int i = 0; i < permissions.length; i++) {
                if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    // The first ungranted permission triggers one request for the full array. The
                    // return stops finish() from closing the activity before the result arrives.
                    requestPermissions(permissions, REQUEST_PERMISSIONS_CODE);
                    return;
                }
            }
        }
        // Nothing to ask for.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            boolean granted = false;
            // granted becomes true if any single permission was granted, not only if all were; for
            // example, results {granted, denied} still lead to re-registration.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
            }
            if (granted) {
                Log.w("PermissionActivity", "Permissions granted:");
                PushSdk.reregisterXiaomi(this);
            }
            finish();
        }
    }
}
