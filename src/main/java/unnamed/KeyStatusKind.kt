package unnamed

// One key of a keyset as the monitoring info lists it: status, id, type URL and output prefix.

enum class KeyStatusKind { ENABLED, DISABLED, DESTROYED }
