package unnamed

/** Sends the special feed's events, with the tab selection at the time and whether the user is signed in. */
fun interface ShortDramaEventTracker {
    fun track(event: TrackingEvent, selection: SelectedCategory?, isSignedIn: Boolean)
}
