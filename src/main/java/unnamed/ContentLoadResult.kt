package unnamed

/** A content load's result: its [data] and the [items] it yielded (SuspendTaskLambda5 kind 5). */
class ContentLoadResult(val data: Any?, val items: List<Any?>?)
