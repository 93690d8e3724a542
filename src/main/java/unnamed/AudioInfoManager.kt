package unnamed

/**
 * Keeps the audio tracks of the content being played and the viewer's audio choice, per user.
 */
interface AudioInfoManager {
    fun storeAudioTracks(audioTracks: List<AudioTrack>)

    fun getAudioPreference(): AudioPreference?

    fun getAudioTracks(): List<AudioTrack>

    fun storeAudioPreference(audioPreference: AudioPreference?)
}
