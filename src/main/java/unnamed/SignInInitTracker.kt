package unnamed

/** The social sign-in SDKs still initialising, and the failures of those that failed. */
class SignInInitTracker {
    val pending: MutableSet<SocialProvider> = mutableSetOf(*SocialProvider.entries.toTypedArray())
    val failures: MutableMap<SocialProvider, Exception> = mutableMapOf()

    fun fail(provider: SocialProvider, e: Exception) {
        pending.remove(provider)
        failures[provider] = e
    }
}
