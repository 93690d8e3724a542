package unnamed

// What the live menu builds from its live bands: the channel items of its list and the band's log info.

/** The band the live menu's list was built from, as its logs name it (id, name, template, 1-based position). */
data class BandLogInfo(
    val bandId: String?,
    val bandName: String?,
    val bandTemplate: String?,
    val bandPosition: String?,
)
