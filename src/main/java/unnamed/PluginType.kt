package unnamed

/** The stage of the analytics timeline a plugin runs in: before, enrichment, destination, or utility. */
enum class PluginType { Before, Enrichment, Destination, Utility }
