/*
 * Keeps one observable enabled flag for each of six sports player buttons. update writes all six
 * in a fixed order, and collectors see each write as it happens.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Which player buttons the sports page left enabled. */
class PlayerButtonState {
    val gameListButtonEnabled = MutableStateFlow(true)
    val continuousClipButtonEnabled = MutableStateFlow(true)
    val channelListButtonEnabled = MutableStateFlow(true)
    val clipPlaylistButtonEnabled = MutableStateFlow(true)
    val switchChannelButtonEnabled = MutableStateFlow(true)
    /**
     * Clean audio starts disabled, unlike the other five, until update turns it on.
     */
    val cleanAudioButtonEnabled = MutableStateFlow(false)

    fun update(
        gameList: Boolean,
        continuousClip: Boolean,
        channelList: Boolean,
        clipPlaylist: Boolean,
        switchChannel: Boolean,
        cleanAudio: Boolean,
    ) {
        // The six writes are separate, so a collector may briefly see some new values beside old
        // ones.
        gameListButtonEnabled.value = gameList
        continuousClipButtonEnabled.value = continuousClip
        channelListButtonEnabled.value = channelList
        clipPlaylistButtonEnabled.value = clipPlaylist
        switchChannelButtonEnabled.value = switchChannel
        cleanAudioButtonEnabled.value = cleanAudio
    }
}
