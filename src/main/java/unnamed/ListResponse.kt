package unnamed

/** One page of a list as the server returns it. */
class ListResponse(val items: List<Any?>)
