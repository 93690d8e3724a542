package unnamed

// The playback controls a user taps, and the logs the playback tracker writes for them.

interface PlaybackAction
