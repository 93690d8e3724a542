package unnamed

/** An option labelled by a label string resource (ComposeLambda32 case 13). */
open class LabelHolder(@JvmField val stringRes: Int)
