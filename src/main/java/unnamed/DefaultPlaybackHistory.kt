package unnamed

/** The stream resolver's playback history (CoreComponent.playbackHistoryProvider); nothing is read from it yet. */
class DefaultPlaybackHistory : PlaybackHistory
