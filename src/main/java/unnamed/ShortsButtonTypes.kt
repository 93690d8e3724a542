package unnamed

/** A shorts button that plays the content (ChannelCards.ShortsCtaButton draws ShortsPlayButton). */
class PlayButtonType private constructor() : ChangeCounter {
    override fun toString() = "Play"

    companion object {
        @JvmField val INSTANCE = PlayButtonType()
    }
}

/** A shorts button that opens the content to watch (drawn like the play button). */
class WatchButtonType private constructor() : ChangeCounter {
    override fun toString() = "Watch"

    companion object {
        @JvmField val INSTANCE = WatchButtonType()
    }
}

/** A shorts button drawn as a chip (ChannelCards.ThemedCard). */
class ChipButtonType private constructor() : ChangeCounter {
    override fun toString() = "Chip"

    companion object {
        @JvmField val INSTANCE = ChipButtonType()
    }
}
