package unnamed

/** The current session, as the live band loader keeps it. */
interface SessionProvider {
    fun currentSession(): Any?
}
