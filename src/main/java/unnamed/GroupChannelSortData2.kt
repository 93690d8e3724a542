/*
 * Bundles the inputs for placing a group channel in a sorted list, including a sort key, paging
 * flags and two membership checks.
 */
package unnamed

data class GroupChannelSortData(
    val order: MessageSortKey,
    val channel: GroupChannel,
    val baseValue: SortBaseValue?,
    val hasMore: Boolean,
    val listEmpty: Boolean,
    val channelBelongsTo: (GroupChannel) -> Boolean,
    val containsChannel: ChannelContainsCheck,
) {
    /**
     * The channel is shown only by url and name, but the generated equals still compares the whole
     * channel and both checks.
     */
    override fun toString(): String =
        "GroupChannelSortData(order=$order, " +
                "channel=${channel.url} / ${channel.name}, " +
                "baseValue=$baseValue, hasMore=$hasMore, listEmpty=$listEmpty, " +
                "channelBelongsTo=$channelBelongsTo, containsChannel=$containsChannel)"
}
