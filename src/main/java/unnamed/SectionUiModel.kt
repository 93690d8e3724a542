package unnamed

/** A section of a grid screen (ActionDispatcher kind 1): its [title] and its [items]. */
class SectionUiModel(@JvmField val title: String, @JvmField val items: List<Any?>)
