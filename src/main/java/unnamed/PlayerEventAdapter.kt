/*
 * Routes values from five kinds of player flows into a player fragment: loading state, media info,
 * first-frame rendering, playback errors and debug info. The kind is fixed at construction, and
 * emit casts each value to the type its branch expects, so a collector must be attached to a flow
 * of matching values. The logging branches build a tag from the fragment's arg_id argument and
 * write each message to both the logger and Crashlytics.
 */
package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.domain.player.PlayerError
import com.ralromex.player.core.domain.player.PlayerError.ContentInfoNotAvailable
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import net.cj.cjhv.gs.tving.R

/**
 * Forwards values collected from a flow to one of the fragment's handlers, chosen by [kind].
 */
class PlayerEventAdapter(val fragment: ComponentPlayerFragment, val kind: Int) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val loading = value as Boolean
                fragment.showLoading(loading)
            }
            1 -> {
                // The cast is nullable: a null media info is still logged, but the cover load and
                // the view update are skipped.
                val mediaInfo = value as MediaInfo?
                val tag = fragment.arguments?.getString("arg_id")
                    ?.let { id -> "[$id]".let { "ComponentPlayerFmt$it" } }
                    ?: "ComponentPlayerFmt"
                // Tag example: an arg_id of "7" gives "ComponentPlayerFmt[7]", and a missing
                // argument or arguments bundle gives plain "ComponentPlayerFmt".
                val string: String = "onMediaInfoCollected() called with: mediaInfo = $mediaInfo"
                TvingLog.d(tag, string, 3)
                // Crashlytics is called only for non-blank messages, and an IllegalStateException
                // thrown by it is swallowed so the handler carries on.
                if (!string.isBlank()) {
                    try {
                        Firebase.crashlytics.log("$tag> $string")
                    } catch (ignore: IllegalStateException) {
                    }
                }
                if (mediaInfo != null) {
                    // Glide loads the cover only when the content info, its cover images and the
                    // URL are all present.
                    mediaInfo
                        .contentInfo
                        ?.coverImages
                        ?.coverImageUrl
                        ?.let { coverImage ->
                            Glide.with(fragment.requireContext())
                                .load(coverImage)
                                .into(fragment.binding.imageCover)
                        }
                    // Views are refreshed for any non-null media info, whether or not a cover was
                    // loaded.
                    fragment.updateViews(fragment.isTrackFragmentActivated)
                }
            }
            2 -> {
                val isFirstFrameRendered = value as Boolean
                val tag = fragment.arguments?.getString("arg_id")
                    ?.let { id -> "[$id]".let { "ComponentPlayerFmt$it" } }
                    ?: "ComponentPlayerFmt"
                val string: String =
                    "onIsFirstFrameRenderedCollected() called with: isFirstFrameRendered = $isFirstFrameRendered"
                TvingLog.d(tag, string, 3)
                if (!string.isBlank()) {
                    try {
                        Firebase.crashlytics.log("$tag> $string")
                    } catch (ignore: IllegalStateException) {
                    }
                }
                // The cover is hidden only once a frame is rendered, but the surface scale is
                // updated for both true and false.
                if (isFirstFrameRendered) {
                    fragment.setCoverVisible(false)
                }
                fragment.setSurfaceScale(isFirstFrameRendered)
            }
            3 -> {
                val error = value as PlayerError
                val tag = fragment.arguments?.getString("arg_id")
                    ?.let { id -> "[$id]".let { "ComponentPlayerFmt$it" } }
                    ?: "ComponentPlayerFmt"
                val string: String = "onPlayerErrorCollected() called with: error = $error"
                // The reporter receives this handler; it hides refresh, fades the loading view in
                // over the animation duration resource, then retries with the error's third
                // component.
                val retryHandler: () -> Unit = {
                    fragment.setRefreshVisible(false)
                    val duration = fragment.resources.getInteger(
                        R.integer.duration_player_animation
                    ).toLong()
                    fragment.binding.loading.run {
                        visibility = View.VISIBLE
                        alpha = 0f
                        animate()
                            .alpha(1f)
                            .setDuration(duration)
                            .start()
                    }
                    (fragment.player as TvingExoPlayer).retry(error.component3())
                }
                TvingLog.w(tag, "$string: $error", 3)
                ErrorLogger.log(tag, string)
                // After reporting, playback stops, the fragment stores the error and is marked
                // prepared, and the player is reset before the error is shown.
                ErrorLogger.report(error, retryHandler)
                (fragment.player as TvingExoPlayer).stopPlayback()
                val fragment1 = fragment
                fragment1.isPrepared = true
                fragment1.playbackError = error
                (fragment.player as TvingExoPlayer).resetPlayer()
                fragment.showError(error)
                fragment.setForegroundVisible(false)
                fragment.setAudioAnimationVisible(false)
                // Refresh is offered for every error except ContentInfoNotAvailable.
                fragment.setRefreshVisible(when (error) {
                    is ContentInfoNotAvailable -> {
                        false
                    }
                    else -> {
                        true
                    }
                })
                fragment.updateControllerVisibility(true)
            }
            else -> {
                // Any kind other than 0 to 3 is treated as debug info.
                val debugInfo = value as DebugInfo
                fragment.binding
                    .textDebug
                    .text = PlaybackDebugFormatter.toDebugString(debugInfo)
            }
        }
    }

    /**
     * The other object must be both a FlowCollector and a FunctionAdapter with an equal delegate;
     * hashCode uses the same delegate, so equals and hashCode stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Each kind maps to a reference to the fragment method that its emit branch mirrors, bound to
     * this fragment; the else branch matches emit's debug-info fallback.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> AdaptedFunctionReference(
            2, fragment, ComponentPlayerFragment::class.java,
            "showLoading", "showLoading(Z)V", 4
        )
        1 -> AdaptedFunctionReference(
            2, fragment, ComponentPlayerFragment::class.java,
            "onMediaInfoCollected",
            "onMediaInfoCollected(Lcom/ralromex/player/core/domain/model/media/MediaInfo;)V", 4
        )
        2 -> AdaptedFunctionReference(
            2, fragment, ComponentPlayerFragment::class.java,
            "onIsFirstFrameRenderedCollected",
            "onIsFirstFrameRenderedCollected(Z)V", 4
        )
        3 -> AdaptedFunctionReference(
            2, fragment, ComponentPlayerFragment::class.java,
            "onPlayerErrorCollected",
            "onPlayerErrorCollected(Lcom/ralromex/player/core/domain/player/PlayerError;)V", 4
        )
        else -> AdaptedFunctionReference(
            2, fragment, ComponentPlayerFragment::class.java,
            "onPlayerDebugInfoCollected",
            "onPlayerDebugInfoCollected(Lcom/ralromex/player/core/domain/player/DebugInfo;)V", 4
        )
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
