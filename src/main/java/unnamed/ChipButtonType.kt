package unnamed

/** A shorts button drawn as a chip (ChannelCards.ThemedCard). */
class ChipButtonType private constructor() : ChangeCounter {
    override fun toString() = "Chip"

    companion object {
        @JvmField val INSTANCE = ChipButtonType()
    }
}
