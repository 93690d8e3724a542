/*
 * Builds, once at class load, two tables that turn StatusType and ItemType enum positions into
 * small case numbers starting at 1, so switch statements can branch on the number they look up.
 * Each entry is set inside its own try block that swallows NoSuchFieldError, so an entry that
 * fails to be set stays 0, a value no case uses.
 */
package unnamed;

public abstract class EnumSwitchMaps2 {
    /**
     * Sized to StatusType.values().length; only slots 1 and 2 are set, to 1 and 2, so slot 0 and
     * any later slot read 0.
     */
    public static final int[] $SwitchMap$unnamed$StatusType;
    /**
     * Slots 0, 1, 2 and 3 hold 1, 2, 3 and 4 in that order.
     */
    public static final int[] $SwitchMap$unnamed$ItemType;

    static {
        int[] statusTypeMap = new int[StatusType.values().length];
        try {
            statusTypeMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StatusTypeCompanion companion = StatusType.Companion;
            statusTypeMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StatusType = statusTypeMap;
        int[] itemTypeMap = new int[ItemType.values().length];
        try {
            itemTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ItemTypeCompanion companion = ItemType.Companion;
            itemTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ItemTypeCompanion companion = ItemType.Companion;
            itemTypeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ItemTypeCompanion companion = ItemType.Companion;
            itemTypeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] sourceTypeMap = new int[SourceType.values().length];
        try {
            sourceTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SourceTypeCompanion companion = SourceType.Companion;
            sourceTypeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ItemType = itemTypeMap;
        int[] alignmentKindMap = new int[AlignmentKind.values().length];
        try {
            alignmentKindMap[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AlignmentCompanion companion = AlignmentKind.Companion;
            alignmentKindMap[3] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
