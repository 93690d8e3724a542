package unnamed

/** The icon of a labelled slot (ComposeContentLambda case 1): a drawable resource. */
class SlotIcon(@JvmField val iconRes: Int)
