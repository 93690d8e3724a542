package unnamed

/** A chat session key, its token type and the services it was issued for. */
data class SessionInfo(@JvmField val token: String, @JvmField val tokenType: Int, @JvmField val features: List<SessionFeature>) {
    val services: List<SessionFeature> get() = features
}
