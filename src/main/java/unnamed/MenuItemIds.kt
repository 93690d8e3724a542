package unnamed

/** The keys of the text selection menu's items: each item is told apart by its own key. */
object MenuItemIds {
    @JvmField val CUT = Any()
    @JvmField val COPY = Any()
    @JvmField val PASTE = Any()
    @JvmField val SELECT_ALL = Any()
    @JvmField val AUTOFILL = Any()
}
