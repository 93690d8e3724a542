package unnamed

import android.view.SurfaceView
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

/** The player screen's layout (PlayerScreenContent kind 1), in the compiled form its caller uses. */
object PlayerScreenLayout {
    /**
     * The player's surface over the whole screen, the overlay above it, and at the bottom the
     * season and episode lines (left out for a single content) and, while the download is not
     * ready, its info. The other values are what the controls under the overlay work with.
     */
    @JvmStatic
    fun PlayerScreen(
        controllerViewModel: PlayerControllerViewModel,
        mediaInfo: MediaInfo2,
        surfaceView: SurfaceView,
        playerSettings: PlayerSettings,
        adPlayer: PlayerConfig2,
        sportsMetadataRepository: SportsRepository,
        sportsPlayerFeatureRepository: SportsRepository,
        thumbnailLoader: ThumbnailLoader,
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
            Box(Modifier.fillMaxSize().background(Color.Black)) {
                AndroidView(
                    factory = {
                        (surfaceView.parent as? ViewGroup)?.removeView(surfaceView)
                        surfaceView
                    },
                    modifier = Modifier.fillMaxSize(),
                )
                overlayContent?.invoke(androidx.compose.runtime.currentComposer, 0)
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
}
