/*
 * Board event that carries an ad playback status change.
 */
package unnamed

data class OnAdPlaybackStateChanged(val playbackState: AdPlaybackStatus) :
    BoardEvent
