package unnamed

/**
 * The subclass captures the map's full generic type for runtime lookup.
 */
class StringMapTypeToken : xqf<Map<String, String>>()
