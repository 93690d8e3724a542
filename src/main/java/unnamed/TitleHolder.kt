package unnamed

/** An option labelled by a title string resource (ComposeLambda32 case 12). */
open class TitleHolder(@JvmField val stringRes: Int)
