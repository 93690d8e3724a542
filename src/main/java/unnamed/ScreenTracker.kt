package unnamed

/** The screen route the host shows now (a tab's route; HomeRoute when the current key is no screen route). */
class ScreenTracker {
    @JvmField var current: ScreenRoute? = null
}
