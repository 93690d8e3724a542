package unnamed

/** Throws the GeneralSecurityException a failed crypto check ends in. */
object CryptoFailures {
    @JvmStatic fun fail(message: String): Nothing = throw java.security.GeneralSecurityException(message)
}
