package unnamed

/**
 * A short-drama band of full-screen cards (case 13's band, ContentSlotLambda2's items): its name parts,
 * its type and its cards.
 */
class StateTarget(
    override val bandName: List<Any?>,
    override val bandType: String,
    @JvmField val entries: List<CardItem>,
) : ContentItem2
