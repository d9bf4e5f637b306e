/*
 * Builds a lookup table, sized to the number of ShowState constants, in which the Loading, Error,
 * Empty and Content ordinals give 1 to 4, and any other ordinal keeps the default 0.
 */
package cn.com.daltator.libpage.lcee;

// Maps each ShowState ordinal to its switch case index.
public final class ShowStateMapping {
    public static final int[] $SwitchMap$cn$com$bluemoon$libpage$lcee$ShowState = new int[ShowState.values().length];

    static {
        $SwitchMap$cn$com$bluemoon$libpage$lcee$ShowState[ShowState.Loading.ordinal()] = 1;
        $SwitchMap$cn$com$bluemoon$libpage$lcee$ShowState[ShowState.Error.ordinal()] = 2;
        $SwitchMap$cn$com$bluemoon$libpage$lcee$ShowState[ShowState.Empty.ordinal()] = 3;
        $SwitchMap$cn$com$bluemoon$libpage$lcee$ShowState[ShowState.Content.ordinal()] = 4;
    }
}
