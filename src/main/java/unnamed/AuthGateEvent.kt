package unnamed

interface AuthGateEvent {
    /**
     * Starts the auth gate for a media code; category code may be absent.
     */
    data class Initialize(
        val mediaCode: String,
        val categoryCode: String?
    ) : AuthGateEvent
}
