package unnamed

import java.util.concurrent.CancellationException

internal class ListFilterSuspendLambda(
    private val initialPage: ItemPage,
    private val bandRepository: BandRepository
) {
    /**
     * Replaces every item that has a non-blank band label (or is a line ad) with the
     * entries loaded for it, emitting the page with the pinned items after each replacement.
     * A failed load skips that item; cancellation is rethrown.
     */
    suspend operator fun invoke(collector: FlowCollector2<ItemPage>) {
        // A mutable copy, so the page given in is never changed while items are replaced.
        val resultItems = ArrayList(initialPage.items)

        val candidates = initialPage.items
            .filter { item ->
                val label = item.bandLabel()
                (!label.isNullOrBlank()) || BandRepository.isLineAd(item)
            }

        candidates.forEach { ad ->
            val idx = resultItems.indexOf(ad)
            // Skips a candidate that is no longer found in the working list.
            if (idx == -1) return@forEach
            val label = ad.bandLabel().orEmpty()
            if (label.isBlank() && !BandRepository.isLineAd(ad)) {
                return@forEach
            }
            // The item is taken out before loading, so a failed load leaves it removed rather than
            // restored.
            val removed = resultItems.removeAt(idx)
            try {
                resultItems.addAll(idx, bandRepository.loadBandsForAd(removed, label))
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the collector stops the loop instead of being
                // swallowed as a load failure.
                throw e
            } catch (e: Exception) {
                // skip this item; it stays removed from the list
                return@forEach
            }

            collector.emit(
                ItemPage.withItems(
                    initialPage,
                    resultItems.filter { it.isPinned() }
                )
            )
        }
    }
}
