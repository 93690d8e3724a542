package unnamed

/** The order of a group channel list query; numValue indexes the per-order sync state. */
enum class ChannelListOrder(val value: String, val numValue: Int) {
    CHRONOLOGICAL("chronological", 0),
    LATEST_LAST_MESSAGE("latest_last_message", 1),
    CHANNEL_NAME_ALPHABETICAL("channel_name_alphabetical", 2),
    METADATA_VALUE_ALPHABETICAL("metadata_value_alphabetical", 3),
}
