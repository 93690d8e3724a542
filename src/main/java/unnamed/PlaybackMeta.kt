package unnamed

/** The info panel of an episode: its title and the items listed under it. */
class PlaybackMeta(
    @JvmField val title: String?,
    @JvmField val items: List<Any?>?,
)
