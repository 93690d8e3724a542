/*
 * Renders one short-drama page. It inflates a binding, attaches the view model's player for this
 * page to the surface view, and keeps subtitles, resize mode and the cover image in step with view
 * model flows. The page index comes from the arg_position argument and keys every per-page request
 * to the view model. The binding exists only between onCreateView and onDestroyView, so collectors
 * reach it through safe calls, while the binding!! sites assume the view is still alive.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.CaptionStyleCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class ShortDramaItemFragment : Fragment() {
    val viewModel: ShortDramaViewModel by viewModels()

    @Inject
    lateinit var playerFactory: ThemeSpec

    @Inject
    lateinit var analyticsLogger: SubtitleManager

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider


    /** Set by the page's stop step (SuspendBlock2 kind 26). */
    @JvmField
    var stopped = false

    /**
     * Non-null only while the view exists. It is cleared in onDestroyView so the fragment keeps no
     * views afterwards.
     */
    private var binding: ShortDramaItemBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ShortDramaItemBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)


        // Setup is skipped only when there are no arguments at all; a bundle that lacks the key
        // yields index 0.
        val feedButtonIndex =
            arguments?.getInt("arg_position") ?: return

        val subtitleView = binding!!.subtitleView
        // Styles and font sizes embedded in the media are ignored, so the caption style set below
        // decides how cues look.
        subtitleView.setApplyEmbeddedStyles(false)
        subtitleView.setApplyEmbeddedFontSizes(false)
        subtitleView.setStyle(CaptionStyleCompat(-1, 0, 0, 1, -0x1000000, null))
        // Lifts cues above the bottom edge by a fifth of the view's height.
        subtitleView.setBottomPaddingFraction(0.2f)

        launchInLifecycle {
            // When there is no player for this index, the surface is left unattached.
            val player = viewModel.getPlayer(feedButtonIndex)
                ?: return@launchInLifecycle
            player.setVideoSurfaceView(binding!!.surfaceView)
        }

        // This collector uses the view lifecycle scope, so it ends with the view; applyResizeMode
        // dereferences binding with !!.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.getResizeMode(feedButtonIndex).collect { mode ->
                applyResizeMode(mode)
            }
        }

        launchInLifecycle {
            viewModel.getSubtitleCues(feedButtonIndex).collect { cues ->
                binding?.subtitleView?.setCues(cues)
            }
        }

        launchInLifecycle {
            viewModel.showFullDescription.collect {
            }
        }

        launchInLifecycle {
            viewModel.closedCaptionModeFlow.collect { cc ->
                val (lang, _) = viewModel.subtitleLanguageFlow.first()
                updateSubtitle(cc, lang)
            }
        }

        launchInLifecycle {
            // collectLatest cancels the previous block if a new language arrives before that block
            // finishes.
            viewModel.subtitleLanguageFlow.collectLatest { (lang, _) ->
                val cc = viewModel.getCaptionMode()
                updateSubtitle(cc, lang)
            }
        }

        launchInLifecycle {
            viewModel.isFirstFrameRendered.collect { rendered ->
                binding?.coverImage?.visibility = if (rendered) View.GONE else View.VISIBLE
            }
        }
    }

    private fun updateSubtitle(cc: Boolean, lang: String) {
        binding?.subtitleView?.visibility = if (cc) View.VISIBLE else View.GONE
    }

    // Large screens always fit the video; otherwise the mode picks fit or zoom.
    private fun applyResizeMode(mode: ResizeMode): Unit = with(binding!!) {
        if (screenStateProvider.screenState.value.isLargeScreen) {
            ratioLayout.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            coverImage.scaleType = ImageView.ScaleType.FIT_CENTER

        } else {
            ratioLayout.setResizeMode(
                when (mode) {
                    ResizeModeOriginal -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                    ResizeModeFull -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                },
            )

            // The cover's scale follows the video mode. For example, ResizeModeFull gives ZOOM for
            // the video and CENTER_CROP for the cover, so both fill the frame the same way.
            val resizeType = when (mode) {
                ResizeModeOriginal -> ImageView.ScaleType.FIT_CENTER
                ResizeModeFull -> ImageView.ScaleType.CENTER_CROP
            }

            coverImage.scaleType = resizeType
        }
    }
}
