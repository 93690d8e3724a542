package unnamed

/** The screens a log is sent from. */
enum class LogScreen {
    PLAYER, PLAYER_CONTROLLER, MAIN;

    companion object {
        /** The main screen (the menu screen's logs). */
        @JvmStatic
        val main: LogScreen get() = MAIN
    }
}
