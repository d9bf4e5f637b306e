/*
 * Fixed int ids 0 to 7 for the bindable variable names, with variableCount one past the last;
 * binding setVariable calls compare against these.
 */
package cn.com.daltator.libconsultanttool;

public class BindingVariableIds {
    public static final int all = 0;

    public static final int cancelTxt = 1;

    public static final int confirmTxt = 2;

    public static final int content = 3;

    public static final int item = 4;

    public static final int letterSpacing = 5;

    public static final int title = 6;

    public static final int vm = 7;

    public static final int variableCount = 8;
}
