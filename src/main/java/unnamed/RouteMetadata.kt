package unnamed

/** A route's index in the navigation registry and the argument types it declares. */
data class RouteMetadata(val index: Int, val typeMap: Map<*, Any?>)
