package unnamed

/** The live menu's item list built from its live bands, with the band's log info. */
data class BandBuildResult(
    val items: List<Any?>,
    val logInfo: BandLogInfo?,
)
