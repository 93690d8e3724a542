package unnamed

/** A content of a band that the user picked. */
data class BandItemState(val band: BandPosition, val content: BandContentItem) : AnalyticsLogState
