package unnamed

/** A drawable resource shown as an image (ComposeSlotLambda case 0). */
class ResourceIcon(@JvmField val resId: Int)
