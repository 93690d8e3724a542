package unnamed

// ---- The live screen's items (SuspendTaskLambda5 kinds 25, 27) ----

/** The marker of an item whose playback is paused. */
object PlaybackPausedMarker {
    val INSTANCE: PlaybackPausedMarker get() = this
}
