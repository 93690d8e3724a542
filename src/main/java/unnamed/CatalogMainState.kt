package unnamed

// The parts that UiHelpers' functions use: the catalog's main state, the expandable text's toggle, the filter
// group section (its list and pager contents and their effects) and the progress bar's drawing.

/** The catalog's main screen state: its content info, category and carousel items. */
data class CatalogMainState(val info: CatalogInfo?, val category: ContentCategory, val items: List<CarouselItem>?)
