package unnamed

/** The KBO live-update entry that the player detail screen is injected with. */
class KboLiveUpdateEntry
