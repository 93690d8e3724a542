package unnamed

/** A filter group: its items (it is their list). */
class FilterGroup(val items: List<Any?>) : List<Any?> by items
