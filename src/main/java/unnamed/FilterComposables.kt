/*
 * Builds a SubtitleSettingsFragment and fills its arguments bundle from the subtitle state, the
 * audio selection and the screen to open on. Sizes and screens are sent as fixed string keys, not
 * as enum values.
 */
package unnamed

import androidx.core.os.bundleOf

object FilterComposables {
    /** The subtitle and audio language dialog, opened on [initialTab], with the arguments that SubtitleSettingsFragment reads. */
    fun newLanguageDialog(
        subtitleSettingsState: SubtitleSettingsResult,
        audioSettingsState: AudioSelection,
        initialTab: DialogScreenState,
    ): SubtitleSettingsFragment = SubtitleSettingsFragment().apply {
        // Both subtitle lists are copied into arrays, and the preferred code is passed as given.
        arguments = bundleOf(
            "arg_subtitles" to subtitleSettingsState.languages.toTypedArray(),
            "arg_subtitle_codes" to subtitleSettingsState.languageCodes.toTypedArray(),
            "arg_subtitle_code" to subtitleSettingsState.preferredLanguage,
            "arg_subtitle_size" to when (subtitleSettingsState.currentSizeMapping) {
                // Any size other than SMALL or LARGE falls to the else branch and is sent as the
                // medium key.
                SubtitleSize.SMALL -> "subtitle_size_small"
                SubtitleSize.LARGE -> "subtitle_size_large"
                else -> "subtitle_size_medium"
            },
            "arg_audio_languages" to audioSettingsState.audioLanguages,
            "arg_audio_language" to audioSettingsState.currentAudioLanguage,
            "arg_enable_subtitle_size_setting" to initialTab.enableSubtitleSizeSetting,
            "arg_initial_screen" to when (initialTab.currentScreen) {
                // This when has no else, so a new Screen value needs its own key here before this
                // compiles.
                DialogScreenState.Screen.Size -> "key_dialog_screen_size"
                DialogScreenState.Screen.Audio -> "key_dialog_screen_audio"
                DialogScreenState.Screen.Subtitle -> "key_dialog_screen_subtitle"
                DialogScreenState.Screen.Main -> "key_dialog_screen_main"
            },
        )
    }
}
