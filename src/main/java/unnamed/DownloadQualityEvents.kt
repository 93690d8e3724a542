// The download quality screen's choices: a tap on the standard or the high option.
package unnamed

/** A tap on one of the download quality options. */
sealed interface QualityEvent

data object StandardQualityEvent : QualityEvent

data object HighQualityEvent : QualityEvent

/** The download qualities under the screen's names. */
typealias StandardDownloadQuality = DefaultDownloadQuality
typealias HighDownloadQuality = AlternateDownloadQuality
