// The chat SDK's channel kinds and their wire names ("open", "group", "feed").
package unnamed

enum class ChannelType(val value: String) {
    OPEN("open"), GROUP("group"), FEED("feed");

    companion object {
        @JvmStatic fun fromString(value: String?): ChannelType = entries.firstOrNull { it.value.equals(value, true) } ?: GROUP
        @JvmStatic fun valueFrom(value: String?): ChannelType = fromString(value)
    }
}
