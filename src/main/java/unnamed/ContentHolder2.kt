package unnamed

/** The shared default content holder. */
object ContentHolder2
