package unnamed

// The download quality screen's choices: a tap on the standard or the high option.

/** A tap on one of the download quality options. */
sealed interface QualityEvent

data object StandardQualityEvent : QualityEvent

data object HighQualityEvent : QualityEvent
