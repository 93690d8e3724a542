package unnamed

import android.view.SurfaceView
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import net.cj.cjhv.gs.tving.R

/** The player screen's layout (PlayerScreenContent kind 1), in the compiled form its caller uses. */
object PlayerScreenLayout {
    /**
     * The player's surface over the whole screen, the overlay above it, and at the bottom the
     * season and episode lines (left out for a single content) and, while the download is not
     * ready, its info. While no ad plays, the controller: rewind, play or pause (as the player
     * plays) and forward in the middle, the video quality at the top end and, while the player's
     * linked episodes name one, the next episode at the bottom end; each button hands its
     * action to the controller's view model. The other values are what the controls under the
     * overlay work with. [surfaceView] is the player's surface where the screen shows it (on a
     * black ground); where the host's layout holds the surface (the download player), it is the
     * player, and the screen is drawn over the video.
     */
    @JvmStatic
    fun PlayerScreen(
        controllerViewModel: PlayerControllerViewModel,
        mediaInfo: MediaInfo2,
        surfaceView: Any,
        playerSettings: PlayerSettings,
        adPlayer: PlayerConfig2,
        sportsMetadataRepository: SportsRepository?,
        sportsPlayerFeatureRepository: SportsRepository?,
        thumbnailLoader: ThumbnailLoader?,
        screenStateProvider: ScreenStateProvider,
        brightnessManager: ControllerHelper,
        volumeManager: VolumeManager,
        showPausedAd: Boolean,
        isSingle: Boolean,
        seasonInfo: String?,
        topContent: Any?,
        bottomContent: Any?,
        overlayContent: Function2<Composer, Int, Unit>?,
        isDownloadNotReady: Boolean,
        episodeInfo: String?,
        downloadInfo: String?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val content = @Composable {
            Box(if (surfaceView is SurfaceView) Modifier.fillMaxSize().background(Color.Black) else Modifier.fillMaxSize()) {
                if (surfaceView is SurfaceView) {
                    AndroidView(
                        factory = {
                            (surfaceView.parent as? ViewGroup)?.removeView(surfaceView)
                            surfaceView
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                overlayContent?.invoke(androidx.compose.runtime.currentComposer, 0)
                val isAdPlaying by adPlayer.isPlaying.collectAsState()
                if (!isAdPlaying) {
                    val isPlaying by controllerViewModel.isPlaying.collectAsState()
                    Row(
                        Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.spacedBy(40.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        ControlButton(R.drawable.ic_player_rewind, R.string.rewind, 48.dp) { controllerViewModel.onAction(RewindAction) }
                        if (isPlaying) {
                            ControlButton(R.drawable.ic_pause, R.string.player_controller_pause, 64.dp) { controllerViewModel.onAction(PauseAction) }
                        } else {
                            ControlButton(R.drawable.ic_play_fill, R.string.player_controller_play, 64.dp) { controllerViewModel.onAction(PlayAction) }
                        }
                        val forward = ForwardControl.FORWARD
                        ControlButton(forward.iconRes, forward.labelRes, forward.width.dp) { controllerViewModel.onAction(ForwardAction) }
                    }
                    val nextEpisode by controllerViewModel.nextEpisode.collectAsState()
                    nextEpisode?.let { code ->
                        val next = NextEpisodePlay.NEXT_EPISODE_PLAY
                        TextButton(onClick = { controllerViewModel.onAction(PlayMediaAction(code)) }, modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp)) {
                            Icon(painterResource(next.iconRes), null, tint = Color.White)
                            Text(stringResource(next.titleRes), color = Color.White, fontSize = 14.sp)
                        }
                    }
                    val quality = ResolutionItem.RESOLUTION
                    ControlButton(quality.iconResId, quality.titleResId, 48.dp, Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                        controllerViewModel.onAction(QualityAction())
                    }
                }
                Column(Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                    if (!isSingle) {
                        if (!seasonInfo.isNullOrEmpty()) Text(seasonInfo, color = Color.White, fontSize = 14.sp)
                        if (!episodeInfo.isNullOrEmpty()) Text(episodeInfo, color = Color.White, fontSize = 14.sp)
                    }
                    if (isDownloadNotReady && !downloadInfo.isNullOrEmpty()) {
                        Text(downloadInfo, color = Color(0xFFA3A3A3), fontSize = 12.sp)
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /** A controller button: [iconRes] in white, described by [labelRes], [size] square. */
    @Composable
    private fun ControlButton(iconRes: Int, labelRes: Int, size: Dp, modifier: Modifier = Modifier, onClick: () -> Unit) {
        IconButton(onClick = onClick, modifier = modifier.size(size)) {
            Icon(painterResource(iconRes), stringResource(labelRes), tint = Color.White)
        }
    }
}
