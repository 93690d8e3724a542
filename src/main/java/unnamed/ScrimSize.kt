package unnamed

/** A gradient scrim's size (ComposeSlotLambda cases 15 and 20): its height in dp. */
class ScrimSize(@JvmField val kind: Int, @JvmField val height: Float)
