package unnamed

/** The signed-in account: its user (customer) number and when it signed in ("" before any sign-in). */
data class Account(val userNo: Long, val loginAt: String)
