// The values that DiagnosticsManager's constructor and mode-2 mapping take.
package unnamed

/** The marker that builds a DiagnosticsManager in mode 2. */
interface IdentityMarker

/** What a DiagnosticsManager in mode 2 maps to (itself). */
interface MappedItem
