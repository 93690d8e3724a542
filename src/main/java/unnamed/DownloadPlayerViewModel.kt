package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The offline (downloaded content) player's screen state, shared by [DownloadPlayerFragment] and
 * its controller: which settings dialog is asked for, the playback speed, subtitle and aspect
 * settings the controller shows, and where playback resumes.
 */
class DownloadPlayerViewModel : ViewModel() {
    private val audioLanguageDialog = MutableStateFlow(false)
    private val subtitleDialog = MutableStateFlow(false)
    private val videoQualityDialog = MutableStateFlow(false)
    private val playbackSpeedDialog = MutableStateFlow(false)
    val showAudioLanguageDialogState: StateFlow<Boolean> = audioLanguageDialog.asStateFlow()
    val showSubtitleDialogState: StateFlow<Boolean> = subtitleDialog.asStateFlow()
    val showVideoQualityDialogState: StateFlow<Boolean> = videoQualityDialog.asStateFlow()
    val showPlaybackSpeedDialogState: StateFlow<Boolean> = playbackSpeedDialog.asStateFlow()

    val playbackSpeed = MutableStateFlow(1f)
    val subtitleEnabled = MutableStateFlow(false)
    /** The subtitle view's bottom padding, as a ratio of the video height. */
    val subtitlePositionEffectState = MutableStateFlow(0f)
    val aspectMode = MutableStateFlow<Any?>(null)
    val resizeModeState = MutableStateFlow<Any?>(null)
    val resumePosition = MutableStateFlow(0L)
    val isInPip = MutableStateFlow(false)

    /** The player screen's loading state; PlayerScreenContent2 hands the screen its negation. */
    val loadingFlow = MutableStateFlow(false)
    /** While locked, the controller ignores touches and the screen keeps its orientation. */
    val isScreenLocked = MutableStateFlow(false)
    /** When true, closing the player keeps this task instead of bringing the launcher task forward. */
    val shouldStayInTask = MutableStateFlow(false)

    fun openAudioLanguage() = audioLanguageDialog.tryEmit(true)
    fun openSubtitle() = subtitleDialog.tryEmit(true)
    fun openVideoQuality() = videoQualityDialog.tryEmit(true)
    fun openPlaybackSpeed() = playbackSpeedDialog.tryEmit(true)

    /** Closes every full-screen settings dialog. */
    fun closeFullPopupAll() {
        audioLanguageDialog.value = false
        subtitleDialog.value = false
        videoQualityDialog.value = false
        playbackSpeedDialog.value = false
    }

    fun updatePlaybackSpeed(speed: Float) { playbackSpeed.value = speed }
    fun updateSubtitle(enabled: Boolean) { subtitleEnabled.value = enabled }
    fun updateAspectMode(mode: Any?) { aspectMode.value = mode }
    fun updateResizeModeState(mode: Any?) { resizeModeState.value = mode }
    fun updateResumePosition(position: Long) { resumePosition.value = position }
    fun onEnterPip() { isInPip.value = true }
}
