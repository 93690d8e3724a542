/*
 * Maps each CollectionTimestampType ordinal to a case number: MESSAGE_COLLECTION_ACCESSED_AT gives
 * 1, CUSTOM gives 2, and any other constant 0.
 */
package unnamed;

public abstract class CollectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$CollectionTimestampType;

    static {
        int[] ordinals = new int[CollectionTimestampType.values().length];
        ordinals[CollectionTimestampType.MESSAGE_COLLECTION_ACCESSED_AT.ordinal()] = 1;
        ordinals[CollectionTimestampType.CUSTOM.ordinal()] = 2;
        $SwitchMap$unnamed$CollectionTimestampType = ordinals;
    }
}
