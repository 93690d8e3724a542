package unnamed

/** Compose's Composer.inserting under its R8-era name. */
val Composer.S: Boolean get() = inserting
