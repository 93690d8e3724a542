/*
 * Holds lookup tables that translate enum ordinals into switch case numbers. Each array is sized
 * to its enum's constant count and maps a listed constant's ordinal to a 1-based case number. A
 * switch over map[e.ordinal()] therefore does not depend on declaration order. Unlisted constants
 * keep 0, which matches no case label. All four tables are built once in the static initializer
 * when the class loads.
 */
package unnamed;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$unnamed$ChannelType;
    public static final int[] $SwitchMap$unnamed$StorageTarget;
    public static final int[] $SwitchMap$unnamed$ChannelEventCategory;
    public static final int[] $SwitchMap$unnamed$UserEventCategory;

    static {
        // OPEN maps to 1, GROUP to 2 and FEED to 3. For example, if FEED were declared first,
        // iArr[0] would hold 3.
        int[] iArr = new int[ChannelType.values().length];
        iArr[ChannelType.OPEN.ordinal()] = 1;
        iArr[ChannelType.GROUP.ordinal()] = 2;
        iArr[ChannelType.FEED.ordinal()] = 3;
        $SwitchMap$unnamed$ChannelType = iArr;
        // DB maps to 1, MEMORY to 2 and MEMORY_AND_DB to 3.
        int[] iArr2 = new int[StorageTarget.values().length];
        iArr2[StorageTarget.DB.ordinal()] = 1;
        iArr2[StorageTarget.MEMORY.ordinal()] = 2;
        iArr2[StorageTarget.MEMORY_AND_DB.ordinal()] = 3;
        $SwitchMap$unnamed$StorageTarget = iArr2;
        // Twenty-one categories get labels 1 to 21 in the order listed here. Any other constant of
        // this enum stays 0.
        int[] iArr3 = new int[ChannelEventCategory.values().length];
        iArr3[ChannelEventCategory.CHANNEL_INVITE.ordinal()] = 1;
        iArr3[ChannelEventCategory.CHANNEL_DECLINE_INVITE.ordinal()] = 2;
        iArr3[ChannelEventCategory.CHANNEL_JOIN.ordinal()] = 3;
        iArr3[ChannelEventCategory.CHANNEL_LEAVE.ordinal()] = 4;
        iArr3[ChannelEventCategory.TYPING_START.ordinal()] = 5;
        iArr3[ChannelEventCategory.TYPING_END.ordinal()] = 6;
        iArr3[ChannelEventCategory.CHANNEL_ENTER.ordinal()] = 7;
        iArr3[ChannelEventCategory.CHANNEL_EXIT.ordinal()] = 8;
        iArr3[ChannelEventCategory.USER_CHANNEL_MUTE.ordinal()] = 9;
        iArr3[ChannelEventCategory.USER_CHANNEL_UNMUTE.ordinal()] = 10;
        iArr3[ChannelEventCategory.USER_CHANNEL_BAN.ordinal()] = 11;
        iArr3[ChannelEventCategory.USER_CHANNEL_UNBAN.ordinal()] = 12;
        iArr3[ChannelEventCategory.CHANNEL_FREEZE.ordinal()] = 13;
        iArr3[ChannelEventCategory.CHANNEL_UNFREEZE.ordinal()] = 14;
        iArr3[ChannelEventCategory.CHANNEL_PROP_CHANGED.ordinal()] = 15;
        iArr3[ChannelEventCategory.CHANNEL_META_DATA_CHANGED.ordinal()] = 16;
        iArr3[ChannelEventCategory.CHANNEL_META_COUNTERS_CHANGED.ordinal()] = 17;
        iArr3[ChannelEventCategory.CHANNEL_PINNED_MESSAGE_UPDATED.ordinal()] = 18;
        iArr3[ChannelEventCategory.CHANNEL_HIDDEN.ordinal()] = 19;
        iArr3[ChannelEventCategory.CHANNEL_UNHIDDEN.ordinal()] = 20;
        iArr3[ChannelEventCategory.CHANNEL_OPERATOR_CHANGED.ordinal()] = 21;
        $SwitchMap$unnamed$ChannelEventCategory = iArr3;
        // Only USER_BLOCK and USER_UNBLOCK get labels, 1 and 2.
        int[] iArr4 = new int[UserEventCategory.values().length];
        iArr4[UserEventCategory.USER_BLOCK.ordinal()] = 1;
        iArr4[UserEventCategory.USER_UNBLOCK.ordinal()] = 2;
        $SwitchMap$unnamed$UserEventCategory = iArr4;
    }
}
