package unnamed

/** The checks Play Billing's builders make: a broken argument throws as the library does. */
object BillingParamsCheck {
    fun report(message: String): Nothing = throw IllegalArgumentException(message)
    fun fail(message: String): Nothing = throw NullPointerException(message)
}
