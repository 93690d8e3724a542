package unnamed

/** A boolean held by reference; the main screen's injection builds one starting false. */
class BooleanHolder(@JvmField var value: Boolean)
