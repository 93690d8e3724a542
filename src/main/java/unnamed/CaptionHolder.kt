package unnamed

/** An option labelled by a caption string resource (ComposeLambda32 case 14). */
open class CaptionHolder(@JvmField val stringRes: Int)
