package unnamed

/** Told whether the player plays while the loaded content (its title) is shown. */
fun interface ResultListener {
    fun invoke(active: Boolean, title: Any)
}
