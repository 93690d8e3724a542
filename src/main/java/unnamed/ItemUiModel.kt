package unnamed

/** A list item's UI model keyed by its id (LambdaDispatcher4 case 27's key). */
open class ItemUiModel(@JvmField val id: Any?)
