package unnamed

/** The kind of a live player meta tab; ALL when no tab is selected. */
enum class LiveMetaTabType { ALL }
