/*
 * Immutable UI state of one shorts clip item plus its click and drag callbacks; as a data class,
 * copy() builds updated states and equality compares every field, lambdas included.
 */
package unnamed

data class ShortsClipItemScreenState(
    val item: ShortsContent,
    val isSignedIn: Boolean,
    val isLoading: Boolean,
    val isPlaying: Boolean,
    val overlay: ShortsOverlay,
    val currentSelectedPosition: Int,
    val isCurrentPlaying: Boolean,
    val position: Int,
    val max: Long,
    val progress: Long,
    val userInteractionMode: ContentState,
    val vttThumbnail: ShortsProgressBarState,
    val isFan: Boolean?,
    val isViewPagerScrolling: Boolean,
    val resizeMode: ResizeMode,
    val isResizeToolTipVisible: Boolean,
    val isLargeScreen: Boolean,
    val onClickLoginRequired: () -> Unit,
    val onClickVerifyAdult: () -> Unit,
    val onClick: (ShortsPlayerEvent) -> Unit,
    val onDrag: (PlayerEvent) -> Unit
)
