package unnamed

/** An option labelled by a name string resource (ComposeLambda32 case 15). */
open class NameHolder(@JvmField val stringRes: Int)
