package unnamed

/** The selected subtitle track of the media (its place in [MediaInfo.subtitleInfo]); null when none is selected. */
val MediaInfo.subtitleIndex: Int?
    get() = subtitleInfo?.filterIsInstance<ShortDramaSubtitleTrack>()?.firstOrNull { it.isSelected }?.index
