package unnamed

/** The label icons by code; no code has an icon of its own yet. */
object IconResources {
    @JvmField val ICONS: Map<String, Int> = emptyMap()
}
