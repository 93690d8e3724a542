/*
 * Builds a table from each ConsentState ordinal to a number from 1 to 4, for use by switch
 * statements; any other constant maps to 0.
 */
package unnamed;

public abstract class ConsentStateMapping {
    // Maps ConsentState ordinals to switch case indices
    public static final int[] $SwitchMap$unnamed$ConsentState;

    static {
        int[] is = new int[ConsentState.values().length];
        is[ConsentState.ENABLED.ordinal()] = 1;
        is[ConsentState.COLLECT_ONLY.ordinal()] = 2;
        is[ConsentState.PENDING.ordinal()] = 3;
        is[ConsentState.DISABLED.ordinal()] = 4;
        $SwitchMap$unnamed$ConsentState = is;
    }
}
