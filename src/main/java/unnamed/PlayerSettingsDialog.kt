package unnamed

/** The keys and values of the settings sheet's result, as the short-drama player reads them. */
object PlayerSettingsDialog {
    const val KEY_MODE = KEY_SELECTED_OPTION
    const val MODE_VIDEO_QUALITY = OPTION_VIDEO_QUALITY
    const val MODE_SUBTITLES = OPTION_SUBTITLE
    const val MODE_AUDIO_LANGUAGE = OPTION_AUDIO
}
