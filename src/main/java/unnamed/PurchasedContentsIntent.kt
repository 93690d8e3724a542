package unnamed

/** What the purchase history screen (PurchaseHistoryUi) sends to PurchasedContentsViewModel.processIntent. */
sealed class PurchasedContentsIntent {
    /** Load the list again from the first page. */
    object Refresh : PurchasedContentsIntent()

    /** Load the next page, if there is one. */
    object LoadMore : PurchasedContentsIntent()

    /** Show another content type; the list restarts from the first page. */
    class ChangeFilter(val filterType: HistoryFilter) : PurchasedContentsIntent()
}
