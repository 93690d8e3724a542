/*
 * Holds the fields used to order group channels. toString prints all of them except updatedAt, and
 * shows lastMessage through describe(), or null when it is absent.
 */
package unnamed

/**
 * Model for sorting group channel
 */
private data class GroupChannelSortData internal constructor(
    val updatedAt: Long?,
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String,
){
    override fun toString(): String {
        return "GroupChannelSortData(" +
                "createdAt=$createdAt, " +
                "lastMessage=${lastMessage?.describe()}, " +
                "name='$name', " +
                "url='$url')"
    }
}
