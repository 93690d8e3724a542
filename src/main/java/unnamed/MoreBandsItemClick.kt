package unnamed

/** A band (or sheet entry) of the more-bands screen was tapped. */
data class MoreBandsItemClick(val item: Any?) : MoreBandsEvent
