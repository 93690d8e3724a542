package unnamed

/** The agreements page: its URL and title. */
data class AgreementLinks(val url: String, val title: String)
