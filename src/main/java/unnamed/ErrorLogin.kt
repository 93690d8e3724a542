package unnamed

/** A failed login: [error] is the server's message (empty: the generic one); [url]/[title] name an agreements page to open after the dialog, if any. */
data class ErrorLogin(val error: String, val url: String = "", val title: String = "") : LoginState
