package unnamed

object ThreadMapDefaults {
    /** The map a ResourceHolder of a plain kind starts from. */
    @JvmField val empty: Map<Any?, Any?> = emptyMap()
}
