package unnamed

interface AuthGateEvent {
    companion object {
        /** The plain request to show the auth gate. */
        val INSTANCE: AuthGateEvent get() = AuthGateRequest
    }

    /**
     * Starts the auth gate for a media code; category code may be absent.
     */
    data class Initialize(
        val mediaCode: String,
        val categoryCode: String?
    ) : AuthGateEvent
}
