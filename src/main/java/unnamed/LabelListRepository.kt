package unnamed

/** The label list's source over the app's composite loader (DI case 50), named apart from the purchase-history HistoryRepository. */
class LabelListRepository(private val loader: CompositeLoader)
