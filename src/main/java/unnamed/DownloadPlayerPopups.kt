/*
 * Opens the offline player's settings dialogs in the fragment's child fragment manager. Audio and
 * subtitle requests share one language dialog, which opens on the matching tab. Video quality and
 * playback speed requests share one video settings sheet. Each dialog reads the player's and
 * subtitle manager's values once, at the moment of the call.
 */
package unnamed

import androidx.core.os.bundleOf
import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem

/*
 * The offline player's settings dialogs, each shown over the fragment with the player's current
 * tracks and values. The language dialog's choices come back through the fragment's
 * PlaybackStateProvider callbacks; the video settings sheet posts under "request_key_player_settings".
 */

fun showAudioPopup(fragment: DownloadPlayerFragment, player: BasePlayerController) =
    showLanguagePopup(fragment, player, DialogScreenState.Screen.Audio)

fun showSubtitlePopup(fragment: DownloadPlayerFragment, player: BasePlayerController) =
    showLanguagePopup(fragment, player, DialogScreenState.Screen.Subtitle)

fun showVideoQualityPopup(fragment: DownloadPlayerFragment, player: BasePlayerController) =
    showVideoSettings(fragment, player)

fun showPlaybackSpeedPopup(fragment: DownloadPlayerFragment, player: BasePlayerController) =
    showVideoSettings(fragment, player)

private fun showLanguagePopup(fragment: DownloadPlayerFragment, player: BasePlayerController, screen: DialogScreenState.Screen) {
    // A null subtitleState becomes an empty list. The subtitles of every entry are flattened into
    // one list, so the names and codes built from it below match by index.
    val subtitles = player.subtitleState.value.orEmpty().flatMap { it.subtitles }
    val subtitleManager = fragment.subtitleManager
    // Each audio track becomes an item with its id, language and label.
    val audios = player.audioTrackState.value.map { AudioLanguageItem(it.id, it.language, it.label, false, null) }
    FilterComposables.newLanguageDialog(
        subtitleSettingsState = SubtitleSettingsResult(
            languages = subtitles.map { it.name },
            languageCodes = subtitles.map { it.code },
            preferredLanguage = subtitleManager.selectedLanguageCode.value,
            currentSizeMapping = subtitleManager.subtitleSize.value,
        ),
        audioSettingsState = AudioSelection(ArrayList(audios), null),
        initialTab = DialogScreenState(screen, true),
    ).show(fragment.childFragmentManager, SubtitleSettingsFragment::class.java.simpleName)
}

/**
 * The player is cast to TvingExoPlayer to read playbackSpeed, so any other player type throws
 * ClassCastException here. Both gate flags are passed as false.
 */
private fun showVideoSettings(fragment: DownloadPlayerFragment, player: BasePlayerController) {
    VideoSettingDialog().apply {
        arguments = bundleOf(
            "arg_video_speed" to (player as com.ralromex.player.core.data.player.TvingExoPlayer).playbackSpeed,
            "arg_quality_gated" to false,
            "arg_speed_gated" to false,
        )
    }.show(fragment.childFragmentManager, VideoSettingDialog::class.java.simpleName)
}
