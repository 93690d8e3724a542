package unnamed

/** A menu entry's key: its code. */
val MenuModel.key: String
    get() = code
