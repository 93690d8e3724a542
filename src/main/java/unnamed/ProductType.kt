package unnamed

/** Product type of a paid plan banner, matched by name; NONE when it matches none. */
enum class ProductType { NONE }
