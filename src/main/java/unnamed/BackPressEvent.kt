package unnamed

/** The more-bands screen's route, under which it takes the back presses. */
object BackPressEvent : ScreenRoute {
    override fun toString() = "BackPressEvent"
}
