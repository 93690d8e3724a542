/*
 * Opens the short-drama settings dialog on a chosen page, filled from the current subtitle choice
 * and the player's audio tracks. All three entry points go through one private helper, so each
 * opening reads the state at the moment of the call.
 */
package unnamed

import androidx.compose.runtime.getValue
import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem

/** The settings sheet on its subtitle page (its main page when the episode has no subtitles), over the short-drama player. */
fun ShortDramaPlayerFragment.navPlayerSettingsSubtitlesMain(
    backPressHandler: BackPressHandler,
    screenStateProvider: ScreenStateProvider,
    shouldShowSubtitle: Boolean?,
) {
    // Only an explicit true opens Subtitle; both false and null open Main.
    val screen = if (shouldShowSubtitle == true) DialogScreenState.Screen.Subtitle else DialogScreenState.Screen.Main
    showShortDramaSettings(screen)
}

fun ShortDramaPlayerFragment.navPlayerSettingsAudioLanguage() = showShortDramaSettings(DialogScreenState.Screen.Audio)

fun ShortDramaPlayerFragment.navPlayerSettingVideoQuality() = showShortDramaSettings(DialogScreenState.Screen.Main)

private fun ShortDramaPlayerFragment.showShortDramaSettings(screen: DialogScreenState.Screen) {
    // The subtitle list starts empty; only the selected language code and the size come from the
    // manager.
    val subtitles = SubtitleInfo(arrayListOf(), subtitleManager.selectedLanguageCode.value, subtitleManager.subtitleSize.value)
    // Every audio entry is marked unselected, whatever track the player is on.
    val audios = player.audioTrackState.value.map { AudioLanguageItem(it.id, it.language, it.label, false, null) }
    // Shown on the child fragment manager, so the dialog is tied to this fragment.
    ShortDramaSubtitleDialog.create(subtitles, AudioInfo(audios, null), DialogScreenState(screen, true))
        .show(childFragmentManager, "ShortDramaSubtitleDialog")
}
