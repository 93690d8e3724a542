package unnamed

/** A selectable list entry (ItemContentLambda variant 0): the id its selection is kept by. */
open class SelectableEntry(@JvmField val id: Any?)
