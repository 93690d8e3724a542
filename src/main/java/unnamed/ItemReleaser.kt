package unnamed

/** Releases an item that a list observer held (UiEventHandler kind 14). */
fun interface ItemReleaser {
    fun release(item: Any)
}
