package unnamed

/** How a login started from the Tving Talk sheet ended: [message] is "login_success" or "login_error". */
data class TvingTalkLoginResult(val message: String?)
