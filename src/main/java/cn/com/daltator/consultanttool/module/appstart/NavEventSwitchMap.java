/*
 * Maps each NavEvent ordinal to a small case number for switch statements: ACTION_FINAL to 1,
 * CANCEL_DOWNLOAD to 2, FAIL_DOWNLOAD to 3.
 */
package cn.com.daltator.consultanttool.module.appstart;

/**
 * Ordinal lookup table for switches over AppStartActivity.NavEvent.
 */
public final class NavEventSwitchMap {
    /**
     * Sized from values(), so any constant without an entry keeps the default 0, which matches
     * none of the cases.
     */
    public static final int[] $SwitchMap$cn$com$bluemoon$consultanttool$module$appstart$AppStartActivity$NavEvent = new int[AppStartActivity.NavEvent.values().length];

    static {
        $SwitchMap$cn$com$bluemoon$consultanttool$module$appstart$AppStartActivity$NavEvent[AppStartActivity.NavEvent.ACTION_FINAL.ordinal()] = 1;
        $SwitchMap$cn$com$bluemoon$consultanttool$module$appstart$AppStartActivity$NavEvent[AppStartActivity.NavEvent.CANCEL_DOWNLOAD.ordinal()] = 2;
        $SwitchMap$cn$com$bluemoon$consultanttool$module$appstart$AppStartActivity$NavEvent[AppStartActivity.NavEvent.FAIL_DOWNLOAD.ordinal()] = 3;
    }
}
