package unnamed

/** What an action row selects when it is clicked (ItemActionHandler's layoutSpec). */
fun interface TrackSelection {
    fun select()
}
