/*
 * Suspend lambda that fetches one page and keeps only the items that are unlabeled, not blocked
 * and available. It emits that filtered page, then hands the collector to a follow-up flow built
 * from the unfiltered result.
 */
package unnamed

class LoadBandsSuspendLambda(
    val repository: BandRepository,
    val query: String,
    val page: Int,
    val pageSize: Int,
) : suspend (is4<ItemPage>) -> Unit {

    override suspend fun invoke(collector: is4<ItemPage>) {
        val result: ItemPage = repository.fetchPage(query, page, 40, pageSize)
        val unlabeled = ArrayList<AudioPreferenceItem>()
        for (item in result.items) {
            val label = item.label()
            // && binds tighter than ||, so an item is skipped when its label is non-blank or it is
            // blocked. An item with a null or blank label that is not blocked is kept.
            if (label != null && !label.isBlank() || BandRepository.isBlocked(item)) {
                continue
            }
            unlabeled.add(item)
        }
        val available = ArrayList<AudioPreferenceItem>()
        for (item in unlabeled) {
            if (item.isAvailable()) {
                available.add(item)
            }
        }
        val firstPage = ItemPage.withItems(result, available)
        collector.emit(firstPage)
        // Afterwards forward everything the follow-up flow for this page emits.
        g60.G(collector, ez2(BandPageUpdatesLambda(result, repository, null), 8))
    }
}
