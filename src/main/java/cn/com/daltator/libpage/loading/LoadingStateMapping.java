package cn.com.daltator.libpage.loading;

// Maps each LoadingState ordinal to its switch case index.
public final class LoadingStateMapping {
    /**
     * Only Show gets case 1. Every other LoadingState ordinal stays 0 and matches no case.
     */
    public static final int[] $SwitchMap$cn$com$bluemoon$libpage$loading$LoadingState = new int[LoadingState.values().length];

    static {
        $SwitchMap$cn$com$bluemoon$libpage$loading$LoadingState[LoadingState.Show.ordinal()] = 1;
    }
}
