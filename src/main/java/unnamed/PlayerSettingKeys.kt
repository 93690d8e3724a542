package unnamed

/**
 * Bundle keys of the player settings results. The settings sheet posts under
 * "request_key_player_settings" which option was picked ([KEY_SELECTED_OPTION], one of the
 * OPTION_ values); the short-drama settings post under "request_key_shorts_drama_settings" the
 * chosen item under the key of its setting.
 */
const val KEY_SELECTED_OPTION = "key_selected_option"
const val OPTION_SPEED = "option_speed"
const val OPTION_VIDEO_QUALITY = "option_video_quality"
const val OPTION_AUDIO = "option_audio"
const val OPTION_SUBTITLE = "option_subtitle"

const val KEY_AUDIO_LANGUAGE = "key_audio_language"
const val KEY_SUBTITLE_SIZE = "key_subtitle_size"
const val KEY_SUBTITLE_LANGUAGE = "key_subtitle_language"
const val KEY_VIDEO_QUALITY = "key_video_quality"
const val KEY_PLAYER_SPEED = "key_player_speed"
const val KEY_PLAY_NEXT_EPISODE = "key_play_next_episode"

/** The audio and subtitle track sheet's result key: the cast screen seeks back to its last position when it is set. */
object ContentTrackFragment {
    const val RESULT_PLAYER_SETTINGS_POSITION_RESTORE_REQUIRED = "result_player_settings_position_restore_required"
}

/** The keys and values of the settings sheet's result, as the short-drama player reads them. */
object PlayerSettingsDialog {
    const val KEY_MODE = KEY_SELECTED_OPTION
    const val MODE_VIDEO_QUALITY = OPTION_VIDEO_QUALITY
    const val MODE_SUBTITLES = OPTION_SUBTITLE
    const val MODE_AUDIO_LANGUAGE = OPTION_AUDIO
}
