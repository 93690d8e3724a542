package unnamed

/** Where in the app an analytics event's entry point sits. */
enum class EntryPointHierarchy { DEFAULT }
