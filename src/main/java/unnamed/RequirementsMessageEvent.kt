package unnamed

/** Asks the screen to tell the user which requirements ([notMetRequirements], media3 flags) hold the downloads back. */
data class RequirementsMessageEvent(val notMetRequirements: Int) : DownloadEvent
