package unnamed

/** The receiver's subtitle tracks as the language dialog lists them. */
object TrackNormalizer {
    data class Track(val label: String, val languageCode: String, val isSelected: Boolean)

    fun toTrackList(tracks: List<ShortDramaSubtitleTrack>): List<Track> = tracks.map { Track(it.name, it.code, it.isSelected) }
}
