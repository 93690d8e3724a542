package unnamed

import com.ralromex.logger.TvingLog

class ShortsChainCollector(
    val owner: ChannelListViewModel,
    val caseIndex: Int
) : FlowCollector2 {

    /**
     * LoadingResult is ignored; ErrorResult clears the loading flag and stops; SuccessResult
     * replaces channels with items deduplicated by meta id.
     */
    fun handleResult(result: FetchResult, completion: CoroutineContinuation): Any? {
        val channels = owner.channels
        val loadingFlag = owner.loadingFlag
        if (result is LoadingResult) {
            return Unit
        }
        val feed: ShortsFeed
        val items: List<ShortsContent>
        if (result is SuccessResult) {
            feed = result.data as ShortsFeed
            TvingLog.d(
                "ShortsChainViewModel",
                "ShortsChainFeed: authGate = " + owner.repository.resolveAuthGate(feed.authGateInfo)
            )
            // Duplicates by meta id keep their first occurrence.
            items = (feed.items as Iterable<ShortsContent>).distinctBy { it.meta.id }
            loadingFlag.updateState(null, false)
        } else if (result is ErrorResult) {
            TvingLog.d("ShortsChainViewModel", "fetch shorts error = " + result.error)
            loadingFlag.updateState(null, false)
            return Unit
        } else {
            WhenErrors.noBranchMatched()
            return null
        }

        val linkedIds = owner.linkedIds
        val current = linkedIds.value as Collection<*>
        val newIds = items.filter { it.linkedContent != null }.map { it.meta.id }
        // Ids of items with linked content are appended to the existing list, deduplicated, and
        // keep first-seen order.
        linkedIds.value = (current + newIds).toSet().toList()

        val distinctChannels = (channels.value as Iterable<ShortsContent>).distinctBy { it.meta.id }
        TvingLog.d(
            "ShortsChainViewModel",
            "fetch shorts items with = " + distinctChannels.size + "\uac1c " + feed.items + " "
        )

        val states = HashMap<Any?, Any?>()
        for (item in items) {
            // A later item with the same id overwrites the earlier state, though items are already
            // unique by id.
            states[item.meta.id] = item.watchState
        }
        owner.statesById.updateState(null, states)

        // Counts items whose progress position is zero or above.
        owner.playableCount.updateState(null, items.count { it.progress.position >= 0 })

        // Channels are replaced last, so the log above reports the previous list size.
        channels.value = items
        return Unit
    }

    /**
     * Cases 0 and 1 apply the filter with true and false respectively; every other index treats
     * the value as a FetchResult.
     */
    override fun emit(it: Any?, completion: CoroutineContinuation): Any? {
        return when (caseIndex) {
            0 -> ChannelListViewModel.applyFilter(owner, it as List<*>, true)
            1 -> ChannelListViewModel.applyFilter(owner, it as List<*>, false)
            else -> handleResult(it as FetchResult, completion)
        }
    }
}
