package unnamed

/** The signed-in session, as the live screens check a channel's user against it. */
object AuthSessionHolder {
    @JvmField val appLogging = SessionKeyCheck()
}
