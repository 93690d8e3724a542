package unnamed

/** The migrations that DelegatingWrapper kind 14 keeps as an unmodifiable map. */
interface MigrationSource {
    val migrations: Map<String, Any?>
}
