/*
 * A serializable set of title bar colors held as ints. The constructor sets four of them and
 * leaves lineColor at 0, which counts as unset until it is assigned directly.
 */
package bluemoon.com.lib_x5.bean;

import java.io.Serializable;

/**
 * 原生标题栏的样式：渐变起止色、文字色、按钮色与底线色（0 表示不设置）
 */
public class TitleStyle implements Serializable {
    public int startColor;
    public int endColor;
    public int fontColor;
    public int btnColor;
    public int lineColor;

    public TitleStyle(int startColor, int endColor, int fontColor, int btnColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.fontColor = fontColor;
        this.btnColor = btnColor;
    }
}
