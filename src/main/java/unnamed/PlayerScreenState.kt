package unnamed

import android.view.View
import androidx.core.graphics.Insets
import androidx.media3.ui.AspectRatioFrameLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The offline player's screen as its fragment lays it out: the device type (tablets get smaller
 * subtitle fractions), the view mode that sizes the video, the resize mode chosen in the player
 * settings, and the system bar insets that the window reports.
 */
class PlayerScreenState(screenStateProvider: ScreenStateProvider, playerSettings: PlayerSettings) {
    enum class DeviceType { Phone, Tablet }

    enum class ViewMode { Normal, Fullscreen, Pip }

    val deviceType: Flow<DeviceType> = screenStateProvider.state
        .map { if (it.isLargeScreen) DeviceType.Tablet else DeviceType.Phone }
        .distinctUntilChanged()

    val playbackViewMode: Flow<ViewMode> = screenStateProvider.state
        .map {
            when {
                it.isInPip -> ViewMode.Pip
                it.isFullscreen -> ViewMode.Fullscreen
                else -> ViewMode.Normal
            }
        }
        .distinctUntilChanged()

    val resizeModeState: StateFlow<ResizeMode> = playerSettings.resizeModeRef

    private val systemBarsInsets = MutableStateFlow(Insets.NONE)
    val systemBarsInsetsState: StateFlow<Insets> = systemBarsInsets.asStateFlow()

    fun setSystemBarsInsets(insets: Insets) {
        systemBarsInsets.value = insets
    }
}

/**
 * Fits the video into [target]: the full resize mode fills it (cropping) outside picture-in-picture;
 * otherwise the whole frame shows. The player and subtitle views follow the frame's new size.
 */
fun PlayerScreenState.ViewMode.applyAspectRatio(
    target: AspectRatioFrameLayout,
    resizeMode: ResizeMode,
    playerView: View,
    subtitleView: View,
) {
    target.resizeMode = if (this != PlayerScreenState.ViewMode.Pip && resizeMode == ResizeModeFull) {
        AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    } else {
        AspectRatioFrameLayout.RESIZE_MODE_FIT
    }
    playerView.requestLayout()
    subtitleView.requestLayout()
}
