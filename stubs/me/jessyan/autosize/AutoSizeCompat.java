/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by any registry here): scales the
 * display density so that the screen is DESIGN_WIDTH_IN_DP wide, as the app's design assumes.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    /** the design width of the app's layouts, in dp */
    public static final float DESIGN_WIDTH_IN_DP = 360f;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = Math.min(metrics.widthPixels, metrics.heightPixels) / DESIGN_WIDTH_IN_DP;
        float fontScale = metrics.scaledDensity / metrics.density;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
