package unnamed

/** A list item keyed by its id (LambdaDispatcher4 case 24's key). */
open class StateDescriptionItem(@JvmField val id: Any?)
