package unnamed

import com.ralromex.logger.TvingLog

class ShortsChainCollector(
    val owner: ChannelListViewModel,
    val caseIndex: Int
) : FlowCollector2<Any?> {

    /**
     * ResourceLoading is ignored; ResourceError clears the loading flag and stops; ResourceSuccess
     * replaces channels with items deduplicated by media code.
     */
    fun handleResult(result: Resource?): Any? {
        val channels = owner._channels
        val loadingFlag = owner.isLoading
        if (result is ResourceLoading) {
            return Unit
        }
        val feed: ShortsFeed
        val items: List<ShortsContent>
        if (result is ResourceSuccess) {
            feed = result.data as ShortsFeed
            TvingLog.d(
                "ShortsChainViewModel",
                "ShortsChainFeed: authGate = " + owner.repository.resolveAuthGate(feed.authGateInfo)
            )
            // Duplicates by media code keep their first occurrence.
            items = (feed.items as Iterable<ShortsContent>).distinctBy { it.mediaInfo.mediaCode }
            loadingFlag.value = false
        } else if (result is ResourceError) {
            TvingLog.d("ShortsChainViewModel", "fetch shorts error = " + result.throwable)
            loadingFlag.value = false
            return Unit
        } else {
            WhenChecks.noBranchMatched()
            return null
        }

        val linkedIds = owner._loadState
        val current = linkedIds.value as Collection<String>
        val newIds = items.filter { it.filter != null }.map { it.mediaInfo.mediaCode }
        // Codes of items with a filter are appended to the existing list, deduplicated, and
        // keep first-seen order.
        linkedIds.value = (current + newIds).toSet().toList()

        val distinctChannels = (channels.value as Iterable<ShortsContent>).distinctBy { it.mediaInfo.mediaCode }
        TvingLog.d(
            "ShortsChainViewModel",
            "fetch shorts items with = " + distinctChannels.size + "\uac1c " + feed.items + " "
        )

        val states = HashMap<String, Boolean>()
        for (item in items) {
            // A later item with the same id overwrites the earlier state, though items are already
            // unique by id.
            states[item.mediaInfo.mediaCode] = item.isFan == true
        }
        owner._selection.value = states

        // Counts items whose place in their group is zero or above.
        owner.totalCount.value = items.count { it.group.index >= 0 }.toLong()

        // Channels are replaced last, so the log above reports the previous list size.
        channels.value = items
        return Unit
    }

    /**
     * Cases 0 and 1 apply the filter with true and false respectively; every other index treats
     * the value as a Resource.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> ChannelListViewModel.applyFilter(owner, value as List<String>?, true)
            1 -> ChannelListViewModel.applyFilter(owner, value as List<String>?, false)
            else -> handleResult(value as Resource?)
        }
    }
}
