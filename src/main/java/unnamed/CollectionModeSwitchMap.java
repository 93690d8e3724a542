/*
 * Maps each CollectionMode ordinal to a case number from 1 to 4, so a switch can branch on the
 * mode without relying on ordinal order.
 */
package unnamed;

public abstract class CollectionModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$CollectionMode;

    static {
        // The array is sized by the enum's constant count, so any constant not listed below keeps
        // 0.
        int[] map = new int[CollectionMode.values().length];
        map[CollectionMode.DISABLED.ordinal()] = 1;
        map[CollectionMode.PENDING.ordinal()] = 2;
        map[CollectionMode.ENABLED.ordinal()] = 3;
        map[CollectionMode.COLLECT_ONLY.ordinal()] = 4;
        $SwitchMap$unnamed$CollectionMode = map;
    }
}
