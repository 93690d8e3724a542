package unnamed

/**
 * The player's error codes as ChannelCards.buildErrorInfo reads them: the codes are Media3's
 * playback error codes (PlaybackException.errorCode, as text); each maps to itself, with no
 * sub codes. A code missing here becomes "99(<raw>)" in buildErrorInfo.
 */
class ErrorCodeMapping(@JvmField val subCodes: Map<String, String>, @JvmField val defaultCode: String?)
