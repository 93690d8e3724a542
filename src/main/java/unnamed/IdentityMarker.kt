package unnamed

// The values that DiagnosticsManager's constructor and mode-2 mapping take.

/** The marker that builds a DiagnosticsManager in mode 2. */
interface IdentityMarker
