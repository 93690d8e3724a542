package unnamed

/** A category chip of the live tab. */
interface CategoryUi
