/*
 * Sort keys, each with a numeric code from 0 to 3 in declaration order and a lowercase string
 * value.
 */
package unnamed;

public enum MessageSortKey {
    CHRONOLOGICAL(0, "chronological"),
    LATEST_LAST_MESSAGE(1, "latest_last_message"),
    CHANNEL_NAME_ALPHABETICAL(2, "channel_name_alphabetical"),
    METADATA_VALUE_ALPHABETICAL(3, "metadata_value_alphabetical");

    public static final MessageSortKeyCompanion Companion = new MessageSortKeyCompanion();
    private final int numValue;
    private final String value;

    MessageSortKey(int numValue, String value) {
        this.numValue = numValue;
        this.value = value;
    }

    public final SortDirection getChannelSortOrder() {
        switch (this) {
            // Only channel-name sorting is ascending; the other three keys map to DESC.
            case CHANNEL_NAME_ALPHABETICAL:
                return SortDirection.ASC;
            default:
                return SortDirection.DESC;
        }
    }


    public final int getNumValue$sendbird_release() {
        return this.numValue;
    }

    public final String getValue() {
        return this.value;
    }
}
