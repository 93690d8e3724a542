/*
 * A LogLevel constant not assigned here keeps the array default 0, which matches none of the case
 * numbers 1 to 6.
 */
package unnamed;

// Ordinal lookup table used by switches over LogLevel.
public abstract class LogLevelSwitchMap {
    public static final int[] $SwitchMap$unnamed$LogLevel;

    static {
        int[] map = new int[LogLevel.values().length];
        map[LogLevel.VERBOSE.ordinal()] = 1;
        map[LogLevel.DEBUG.ordinal()] = 2;
        map[LogLevel.INFO.ordinal()] = 3;
        map[LogLevel.WARN.ordinal()] = 4;
        map[LogLevel.ERROR.ordinal()] = 5;
        map[LogLevel.NONE.ordinal()] = 6;
        $SwitchMap$unnamed$LogLevel = map;
    }
}
