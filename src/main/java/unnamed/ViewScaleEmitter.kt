/*
 * Collects values for ChannelListFragment, with the constructor mode choosing how each one is
 * applied. Mode 0 applies a like change to the view model's channel list. Mode 1 maps a ResizeMode
 * onto the player's AspectRatioFrameLayout and its ImageView. Any other mode shows or hides the
 * SurfaceView. Each branch casts the value to the type it expects, so a mismatched value throws
 * ClassCastException.
 */
package unnamed

import android.view.SurfaceView
import android.widget.ImageView
import androidx.media3.ui.AspectRatioFrameLayout
import kotlinx.coroutines.flow.update

class ViewScaleEmitter(
    val host: ChannelListFragment,
    val mode: Int
) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val request = value as LikeRequest
                val viewModel = host.channelViewModel()
                val liked = request.liked
                val targetCode = request.channelCode

                // update may rerun this mapping if another writer changes the list in between, so
                // the lambda builds a new list and has no side effects.
                viewModel.channels.update { current ->
                    current.map { channel ->
                        val like = channel.like
                        // Only channels whose media code equals the request code and whose
                        // like state differs are touched, so a repeated request changes nothing.
                        if (channel.mediaInfo.mediaCode == targetCode && like != null && like.isLiked != liked) {
                            val likeCount = like.count
                            // A count of 5 becomes 6 on like and 4 on unlike, a count of 0 on
                            // unlike stays 0, and a null count stays null.
                            val count = if (likeCount != null) {
                                if (liked) {
                                    likeCount.toInt() + 1
                                } else {
                                    // 좋아요 수는 0 아래로 내려가지 않는다
                                    val sum = likeCount.toInt() - 1
                                    if (sum < 0) 0 else sum
                                }
                            } else {
                                null
                            }

                            channel.withLike(ShortsLike(liked, count))
                        } else {
                            channel
                        }
                    }
                }
            }

            1 -> {
                val mode2 = value as ResizeMode
                val binding2 = host.binding
                val aspect = binding2.tertiary as AspectRatioFrameLayout
                // Original maps to 0 and Full to 4, which are AspectRatioFrameLayout's
                // RESIZE_MODE_FIT and RESIZE_MODE_ZOOM, paired below with FIT_CENTER and
                // CENTER_CROP so the image scales like the video.
                val resizeMode = when (mode2) {
                    ResizeModeOriginal -> 0
                    ResizeModeFull -> 4
                    else -> {
                        // Any other resize mode is reported, and the method returns before either
                        // view is changed.
                        ErrorReporter2.reportUnreachable()
                        return
                    }
                }
                aspect.setResizeMode(resizeMode)

                val binding3 = host.binding
                val primary = binding3.primary as ImageView
                val scaleType = when (mode2) {
                    ResizeModeOriginal -> ImageView.ScaleType.FIT_CENTER
                    ResizeModeFull -> ImageView.ScaleType.CENTER_CROP
                    else -> {
                        ErrorReporter2.reportUnreachable()
                        return
                    }
                }
                primary.setScaleType(scaleType)
            }

            else -> {
                // Any mode other than 0 or 1 treats the value as the SurfaceView's visibility
                // flag.
                val visible = value as Boolean
                val binding = host.binding
                HingeType.applyVisibility(binding.secondary as SurfaceView, visible)
            }
        }
    }
}
