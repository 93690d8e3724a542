/*
 * Keeps the player's user settings in the pref_name_player_settings shared preferences and mirrors
 * each setting in a MutableStateFlow. The constructor reads every value once and uses a default
 * for each missing key. Each setter writes the preference through edit, which applies without
 * blocking, and then updates its flow. The public Ref properties are the same flow objects as the
 * private ones, so only the setters save a change to preferences.
 */
package unnamed

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class PlayerSettings(@JvmField val context: Context, dependency: SettingsDependency) {
    companion object {
        /** The preload manager's buffer durations and track limits: media3's defaults, with no video cap. */
        val preloadParameters = BufferDurationParameters(50_000, 50_000, 1_000, 2_000) to
            TrackSelectionOptions(0.7f, Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)

        /**
         * The codes 1 to 4 written here are the ones the init block decodes, so changing only one
         * side would load a different quality.
         */
        private fun qualityToCode(quality: VideoQuality): Int = when (quality) {
            QualityOption1 -> 1
            QualityOption2 -> 2
            QualityOption3 -> 3
            QualityOption4 -> 4
        }
    }

    private val preferences = context.getSharedPreferences("pref_name_player_settings", Context.MODE_PRIVATE)

    private val resizeMode: MutableStateFlow<ResizeMode>
    private val videoQuality: MutableStateFlow<VideoQuality>
    private val playbackSpeed: MutableStateFlow<Float>
    private val autoNextPlay: MutableStateFlow<Boolean>
    private val autoNextPlayClip: MutableStateFlow<Boolean>
    private val mutePreRelease: MutableStateFlow<Boolean>

    val resizeModeRef: MutableStateFlow<ResizeMode>
    val videoQualityRef: MutableStateFlow<VideoQuality>
    val playbackSpeedRef: MutableStateFlow<Float>
    val autoNextPlayRef: MutableStateFlow<Boolean>
    val autoNextPlayClipRef: MutableStateFlow<Boolean>
    val mutePreReleaseRef: MutableStateFlow<Boolean>
    /** The preferred audio language code; blank leaves the player's own pick. */
    val languageAudio = MutableStateFlow(preferences.getString("key_language_audio", "").orEmpty())

    init {
        // A value of -1 means the old key is absent. Any value of 0 or more is moved unchanged,
        // even one other than 1 or 2.
        val legacyResize = preferences.getInt("key_resize", -1)
        val defaultResizeMode: ResizeMode = ResizeModeOriginal
        // the old "key_resize" value is moved to "key_resize_mode"
        val resizeCode = if (legacyResize >= 0) {
            // After the old key is removed, later starts read -1 and take the else branch, so the
            // move happens only once.
            preferences.edit { remove("key_resize").putInt("key_resize_mode", legacyResize) }
            legacyResize
        } else {
            // The default passed here is 1, the code of ResizeModeOriginal.
            preferences.getInt("key_resize_mode", when (defaultResizeMode) {
                ResizeModeOriginal -> 1
                ResizeModeFull -> 2
            })
        }
        // Codes other than 1 and 2 load as ResizeModeOriginal. For example, a moved legacy 0 stays
        // stored as 0 but loads as Original.
        val savedResizeMode = when (resizeCode) {
            1 -> ResizeModeOriginal
            2 -> ResizeModeFull
            else -> ResizeModeOriginal
        }
        resizeMode = MutableStateFlow(savedResizeMode)

        val defaultQuality = QualityOption1
        // A missing key reads as 1, and an unknown code also falls back to QualityOption1.
        val savedQuality = when (preferences.getInt("key_video_quality", qualityToCode(defaultQuality))) {
            1 -> QualityOption1
            2 -> QualityOption2
            3 -> QualityOption3
            4 -> QualityOption4
            else -> defaultQuality
        }
        videoQuality = MutableStateFlow(savedQuality)

        val defaultSpeed = 1f
        playbackSpeed = MutableStateFlow(preferences.getFloat("key_playback_speed", defaultSpeed))
        autoNextPlay = MutableStateFlow(preferences.getBoolean("key_auto_next_play", true))
        autoNextPlayClip = MutableStateFlow(preferences.getBoolean("key_auto_next_play_clip", true))
        MutableStateFlow(preferences.getBoolean("key_auto_opening_skip", false))
        mutePreRelease = MutableStateFlow(preferences.getBoolean("key_mute_pre_release", true))

        resizeModeRef = resizeMode
        videoQualityRef = videoQuality
        playbackSpeedRef = playbackSpeed
        autoNextPlayRef = autoNextPlay
        autoNextPlayClipRef = autoNextPlayClip
        mutePreReleaseRef = mutePreRelease
    }

    fun setAutoNextPlay(enabled: Boolean) {
        preferences.edit { putBoolean("key_auto_next_play", enabled) }
        autoNextPlay.update { enabled }
    }

    fun setAutoNextPlayClip(enabled: Boolean) {
        preferences.edit { putBoolean("key_auto_next_play_clip", enabled) }
        autoNextPlayClip.update { enabled }
    }

    fun setMutePreRelease(enabled: Boolean) {
        preferences.edit { putBoolean("key_mute_pre_release", enabled) }
        mutePreRelease.update { enabled }
    }

    fun setPlaybackSpeed(speed: Float) {
        preferences.edit { putFloat("key_playback_speed", speed) }
        playbackSpeed.update { speed }
    }

    /**
     * Writes the same 1 and 2 codes that the init block decodes.
     */
    fun setResizeMode(mode: ResizeMode) {
        preferences.edit { putInt("key_resize_mode", when (mode) {
            ResizeModeOriginal -> 1
            ResizeModeFull -> 2
        }) }
        resizeMode.update { mode }
    }

    fun setVideoQuality(quality: VideoQuality) {
        preferences.edit { putInt("key_video_quality", qualityToCode(quality)) }
        videoQuality.update { quality }
    }
}
