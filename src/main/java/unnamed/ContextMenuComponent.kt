package unnamed

/** An entry of a text context menu, identified by [key]. */
abstract class ContextMenuComponent(@JvmField val key: Any?)
