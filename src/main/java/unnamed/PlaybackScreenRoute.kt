package unnamed

/** The player detail screen's route, under which it takes the back presses. */
object PlaybackScreenRoute : ScreenRoute {
    override fun toString() = "PlaybackScreenRoute"
}
