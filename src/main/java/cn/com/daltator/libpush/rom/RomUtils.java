/*
 * Detects which vendor's push service the device should use and returns one of the BRAND_
 * constants. getRomBrand checks Xiaomi system properties first, then Huawei ones gated by
 * isEmuiApiAbove9. It then asks the Meizu, OPPO and vivo push libraries in turn and falls back to
 * Other. Above API 25 properties are read by reflection on android.os.SystemProperties; otherwise
 * they come from the build.prop file under the system root directory.
 */
package cn.com.daltator.libpush.rom;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.vivo.push.PushClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public class RomUtils {

    public static final String BRAND_HUAWEI = "HuaWei";
    public static final String BRAND_MEIZU = "Meizu";
    public static final String BRAND_XIAOMI = "XiaoMi";
    public static final String BRAND_OPPO = "Oppo";
    public static final String BRAND_VIVO = "Vivo";
    public static final String BRAND_OTHER = "Other";

    /**
     * A key's presence alone marks a MIUI or EMUI build; in this class only the EMUI API level
     * value is parsed, in isEmuiApiAbove9.
     */
    private static final String PROP_MIUI_UI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String PROP_MIUI_UI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String PROP_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String PROP_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    private static final String PROP_EMUI_VERSION = "ro.build.version.emui";
    private static final String PROP_HW_SYSTEM_VERSION = "ro.confg.hw_systemversion";

    /**
     * 读取系统属性 ro.build.display.id
     */
    public static String getDisplayId() {
        return getSystemProperty("ro.build.display.id", "");
    }

    /**
     * 根据不同手机品牌返回相应ROM类型
     */
    public static String getRomBrand(Context context) {
        try {
            // Above API 25 the properties come from SystemProperties by reflection; at 25 and
            // below the build.prop file is parsed directly instead.
            if (Build.VERSION.SDK_INT > 25) {
                if (!TextUtils.isEmpty(getSystemProperty(PROP_MIUI_UI_VERSION_CODE, ""))
                        || !TextUtils.isEmpty(getSystemProperty(PROP_MIUI_UI_VERSION_NAME, ""))
                        || !TextUtils.isEmpty(getSystemProperty(PROP_MIUI_INTERNAL_STORAGE, ""))) {
                    return BRAND_XIAOMI;
                }

                if (!TextUtils.isEmpty(getSystemProperty(PROP_EMUI_API_LEVEL, "")) //through getSystemProperty to get prop from system
                        || !TextUtils.isEmpty(getSystemProperty(PROP_EMUI_VERSION, ""))
                        || !TextUtils.isEmpty(getSystemProperty(PROP_HW_SYSTEM_VERSION, ""))) {
                    // If a Huawei property is present but the API level is 9 or less, the code
                    // does not return Huawei. It falls through to the Meizu, OPPO and vivo checks,
                    // so such a device can end up as Other.
                    if (isEmuiApiAbove9()) {
                        return BRAND_HUAWEI;
                    }
                }

                // Each vendor's push library is asked whether it supports the device, in a fixed
                // order, so a device matching more than one gets the first.
                if (MzSystemUtils.isBrandMeizu(context)) {
                    return BRAND_MEIZU;
                }

                if (com.coloros.mcssdk.PushManager.isSupportPush(context)) {
                    return BRAND_OPPO;
                }

                if (PushClient.getInstance(context).isSupport()) {
                    return BRAND_VIVO;
                } else {
                    return BRAND_OTHER;
                }
            } else {
                Properties prop = new Properties();
                // try-with-resources closes the stream. A missing or unreadable file throws
                // IOException, which the catch below turns into Other.
                try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                    prop.load(in);
                }
                // Here a key counts as present if it exists at all, even with an empty value,
                // unlike the TextUtils.isEmpty test in the reflection branch.
                if (prop.getProperty(PROP_MIUI_UI_VERSION_CODE, null) != null
                        || prop.getProperty(PROP_MIUI_UI_VERSION_NAME, null) != null
                        || prop.getProperty(PROP_MIUI_INTERNAL_STORAGE, null) != null) {
                    return BRAND_XIAOMI;
                }

                if (prop.getProperty(PROP_EMUI_API_LEVEL, null) != null
                        || prop.getProperty(PROP_EMUI_VERSION, null) != null
                        || prop.getProperty(PROP_HW_SYSTEM_VERSION, null) != null) {
                    if (isEmuiApiAbove9()) {
                        return BRAND_HUAWEI;
                    }
                }

                if (MzSystemUtils.isBrandMeizu(context)) {
                    return BRAND_MEIZU;
                }

                if (com.coloros.mcssdk.PushManager.isSupportPush(context)) {
                    return BRAND_OPPO;
                }

                if (PushClient.getInstance(context).isSupport()) {
                    return BRAND_VIVO;
                } else {
                    return BRAND_OTHER;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return BRAND_OTHER;
        }
    }

    /**
     * Invokes the static SystemProperties.get(key, default) by reflection. Any failure, such as
     * the class or method not being found, returns defaultValue, so callers get "" and treat the
     * property as absent.
     */
    private static String getSystemProperty(String propName, String defaultValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            return (String) method.invoke(clz, propName, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static boolean isEmuiApiAbove9() {
        boolean isEmuiApiAbove9 = false;
        int emu_api = 0;
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getDeclaredMethod("get", String.class);
            // This uses the one-argument get, and the string it returns is parsed as an int.
            String api = (String) method.invoke(clz, PROP_EMUI_API_LEVEL); //通过反射获取系统属性
            emu_api = Integer.parseInt(api);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing, unparsable or unreadable value leaves emu_api at 0, so the result is false.
        // For example, a level of 9 gives false and 10 gives true.
        if (emu_api > 9) {
            isEmuiApiAbove9 = true;
        } else {
            isEmuiApiAbove9 = false;
        }

        return isEmuiApiAbove9;
    }

}
