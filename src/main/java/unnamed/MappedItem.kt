package unnamed

/** What a DiagnosticsManager in mode 2 maps to (itself). */
interface MappedItem
