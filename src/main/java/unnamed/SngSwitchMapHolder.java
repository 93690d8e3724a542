/*
 * Builds a table sized to the number of sng values; it sets index 0 to 1 and leaves the other
 * entries 0.
 */
package unnamed;

public abstract class SngSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$sng;

    static {
        int[] switchMap = new int[sng.values().length];
        try {
            switchMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$sng = switchMap;
    }
}
