package unnamed

/** Told when the item at a position changes (not the onReady/onEvent shape, ReadyEventListener). */
interface ItemChangeListener {
    fun onItemChanged(position: Int, item: Any?)
}
