package unnamed

/** How often a content may still be played: without limit, not shown, or a count. */
sealed class PlayLimit {
    object UNLIMITED : PlayLimit()
    object HIDDEN : PlayLimit()
    data class Count(val count: Int) : PlayLimit()
}
