package unnamed

/** ClipModifiers' rounded card policy: the corner radius of a card, in dp. */
class ComposeRoundedCardPolicy(val cornerRadiusDp: Float = 8f)
