package jq

/** A mid-roll ad break on the seek bar, at [position] on the bar's scale. */
data class AdPoint(val position: Int)
