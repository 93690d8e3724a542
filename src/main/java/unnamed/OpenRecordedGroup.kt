package unnamed

/** Asks the download list's screen to open one program's downloads; [isUnavailableRegion] when the service region is blocked. */
data class OpenRecordedGroup(val programCode: String, val programName: String, val isUnavailableRegion: Boolean) : Action
