package unnamed

/** A shorts button that plays the content (ChannelCards.ShortsCtaButton draws ShortsPlayButton). */
class PlayButtonType private constructor() : ChangeCounter {
    override fun toString() = "Play"

    companion object {
        @JvmField val INSTANCE = PlayButtonType()
    }
}
