package unnamed

/** A source that passes only the items its [filter] accepts; without a filter every item passes. */
class FilteringSource(val filter: java.util.function.Predicate<Any?>?)
