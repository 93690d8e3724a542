package unnamed

/** The episode sheet bands of a short drama; no caller reads its fields. */
class ShortDramaEpisodeSheetInfo2
