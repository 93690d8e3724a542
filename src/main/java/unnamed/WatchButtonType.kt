package unnamed

/** A shorts button that opens the content to watch (drawn like the play button). */
class WatchButtonType private constructor() : ChangeCounter {
    override fun toString() = "Watch"

    companion object {
        @JvmField val INSTANCE = WatchButtonType()
    }
}
