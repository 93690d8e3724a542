package unnamed

// ---- Item events (Fetch kind 5) ----

/** An event of the screen, tagged with the item (and its section key) it came for. */
data class TaggedItemEvent(val key: String, val item: Item, val event: Any?)
