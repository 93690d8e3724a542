package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.ralromex.logger.TvingLog
import com.ralromex.player_ui.dialog.language.item.AudioLanguageItem
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem
import java.io.Serializable
import net.cj.cjhv.gs.tving.R

/** The short-drama player's log sink: the shorts entry and player events, written to the app log. */
class ShortDramaTracker {
    fun sendShortsLog(request: String) = TvingLog.d("ShortDramaTracker", "shorts: $request")

    fun sendPlayerEvent(screenType: String, mediaCode: String) =
        TvingLog.d("ShortDramaTracker", "player event: $screenType ($mediaCode)")
}

/** Opens the shorts screens' dialogs over a fragment, as the player dialogs do. */
class ShortsNavigator(val appInfoSource: AppInfoSource) {
    fun showVerificationDialog(
        fragment: Fragment,
        screenStateProvider: ScreenStateProvider,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) = PlayerDialogHelper(fragment, screenStateProvider).showVerificationDialog(onConfirm, onCancel)
}

/** A playback speed chosen in the short-drama settings. */
data class PlayerSpeedItem(val speed: Float) : Serializable

/** Whether the next episode plays on its own, as chosen in the short-drama settings. */
data class PlayNextEpisodeItem(val enabled: Boolean) : Serializable

/** The player's callbacks that the short-drama pager takes: caption size, audio, player events, state and seeking. */
interface ShortDramaOverlayListener {
    fun onCaptionSelected(subtitleSize: SubtitleSize)
    fun onAudioLanguageSelected(audioLanguageItem: AudioLanguageItem)
    fun onPlayerEvent(screenType: String)
    fun onPlayerStateChanged(state: PlayerState)
    fun onSeekProgress(pos: Float)
}

fun BasePlayerController.onAudioLanguageSelected(item: AudioLanguageItem) =
    (this as TvingExoPlayer).selectAudioLanguage(item.language.orEmpty())

/** Caps the video height at the chosen quality. */
internal fun BasePlayerController.onVideoQualitySelected(item: VideoQualityItem) {
    val engine = (this as TvingExoPlayer).player ?: return
    engine.trackSelectionParameters = engine.trackSelectionParameters.buildUpon()
        .setMaxVideoSize(Int.MAX_VALUE, item.quality).build()
}

fun BasePlayerController.onPlayerSpeedSelected(item: PlayerSpeedItem) =
    (this as TvingExoPlayer).applyPlaybackSettings(resumePosition, autoPlay, item.speed)

/** The settings sheet on its subtitle page (its main page when the episode has no subtitles), over the short-drama player. */
fun ShortDramaPlayerFragment.navPlayerSettingsSubtitlesMain(
    backPressHandler: BackPressHandler,
    screenStateProvider: ScreenStateProvider,
    shouldShowSubtitle: Boolean?,
) {
    val screen = if (shouldShowSubtitle == true) DialogScreenState.Screen.Subtitle else DialogScreenState.Screen.Main
    showShortDramaSettings(screen)
}

fun ShortDramaPlayerFragment.navPlayerSettingsAudioLanguage() = showShortDramaSettings(DialogScreenState.Screen.Audio)

fun ShortDramaPlayerFragment.navPlayerSettingVideoQuality() = showShortDramaSettings(DialogScreenState.Screen.Main)

private fun ShortDramaPlayerFragment.showShortDramaSettings(screen: DialogScreenState.Screen) {
    val subtitles = SubtitleInfo(arrayListOf(), subtitleManager.selectedLanguageCode.value, subtitleManager.subtitleSize.value)
    val audios = player.audioTrackState.value.map { AudioLanguageItem(it.id, it.language, it.label, false, null) }
    ShortDramaSubtitleDialog.create(subtitles, AudioInfo(audios, null), DialogScreenState(screen, true))
        .show(childFragmentManager, "ShortDramaSubtitleDialog")
}

@Composable
fun ExitButton(onClick: () -> Unit) {
    Box(Modifier.padding(16.dp).clickable(onClick = onClick)) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.common_close), tint = Color.White)
    }
}

/** After the last episode: offers the next drama, whose first episode [onPlay] loads. */
@Composable
internal fun EndPlayScreen(
    viewModel: ShortDramaPlayerViewModel,
    player: BasePlayerController,
    screenStateProvider: ScreenStateProvider,
    subtitleManager: SubtitleManager,
    onPlay: (Pair<Long, ShortDramaPlaylist?>) -> Unit,
) {
    val next by viewModel.nextPlaylist.collectAsState()
    val playlist = next ?: return
    Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
        TextButton(onClick = { player.pause(); onPlay(playlist.id to playlist) }) {
            Text(stringResource(R.string.live_preview_play_continue), color = Color.White)
        }
    }
}

/** The pager's top bar: the page of the episode on screen. */
@Composable
fun ShortsTopBar(viewModel: ShortDramaPlayerViewModel) {
    val position by viewModel.positionState.collectAsState()
    if (position < 0) return
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
        Text("${position + 1} / ${viewModel.episodetotalCount}", color = Color.White)
    }
}

/** The overlay over the pager: a spinner while a buffering guide is due and the player buffers. */
@Composable
fun PlayerBottomOverLayScreen(
    player: BasePlayerController,
    screenStateProvider: ScreenStateProvider,
    viewModel: ShortDramaPlayerViewModel,
) {
    val guide by viewModel.bufferingGuide.collectAsState()
    val buffering by player.bufferingState.collectAsState()
    if (guide == 0 || !buffering) return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Color.White)
    }
}
