package unnamed

/** One board's channel-list contents: its [meta] and the list [items] (the boards' bands, its tabs left out). */
data class LiveContents(val meta: ContentsMeta, val items: List<Any>)
