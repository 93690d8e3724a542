/*
 * Lookup table from a RoundingMode's ordinal to a case number from 1 to 8, filled once when the
 * class loads, so a switch over RoundingMode can branch on that number instead of the ordinal.
 * Unfilled slots stay 0.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class RoundingModeSwitchMap {
    /**
     * Sized to the runtime's count of RoundingMode constants, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$java$math$RoundingMode = new int[RoundingMode.values().length];

    static {
        // Each entry is guarded separately: if a constant is absent at runtime, its
        // NoSuchFieldError is swallowed and only that slot stays 0. For example, UNNECESSARY maps
        // to 1 and FLOOR to 2.
        try {
            RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.UNNECESSARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
