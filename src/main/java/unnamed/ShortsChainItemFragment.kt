/*
 * Shows one page of a vertical shorts chain: a cover thumbnail, a player surface and a Compose
 * overlay. Both view models are shared from the parent fragment. ARG_POSITION picks the channel,
 * wrapped by the channel count, and ARG_VERTICAL_POSITION is compared with lastPage to tell
 * whether this page is the current one. onViewCreated wires flows from the screen state, lastPage,
 * channels, loadState, currentIndex and isPlaying. These start playback, refresh the thumbnail,
 * reveal the overlay, keep the screen on and toggle the cover.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.TvingTheme

@AndroidEntryPoint
internal class ShortsChainItemFragment : HiltBaseFragment(10) {

    /**
     * requireParentFragment throws when there is no parent, so this fragment must be hosted inside
     * another fragment.
     */
    val shortsViewModel: ChannelListViewModel by viewModels(
        ownerProducer = { parentFragment ?: requireParentFragment() }
    )

    val playerViewModel: ShortsViewModel by viewModels(
        ownerProducer = { parentFragment ?: requireParentFragment() }
    )

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    private lateinit var binding: FragmentShortsChainItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShortsChainItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val focusUpdatePosition = requireArguments().getInt(ARG_POSITION)
        val currentPosition = requireArguments().getInt(ARG_VERTICAL_POSITION)

        // 27/48 equals 9/16.
        binding.ratioLayout.setAspectRatio(27f / 48f)

        // Starts playback when the screen becomes visible and focused while this page is lastPage.
        repeatOnViewLifecycle {
            screenStateProvider.screenState.collect { screenState ->
                if (shortsViewModel.lastPage.value == currentPosition &&
                    ScreenState.VisibleFocused.matches(screenState)
                ) {
                    playContent(focusUpdatePosition)
                }
            }
        }
        repeatOnViewLifecycle {
            shortsViewModel.lastPage.collect { page ->
                if (page == currentPosition) {
                    updateThumbnail(focusUpdatePosition)
                }
            }
        }
        repeatOnViewLifecycle {
            shortsViewModel.channels.collect { updateThumbnail(focusUpdatePosition) }
        }
        repeatOnViewLifecycle {
            playerViewModel.currentIndex.collect { index ->
                if (index == focusUpdatePosition) {
                    showShortsChainScreen(focusUpdatePosition)
                }
            }
        }
        // Launched directly in the view's lifecycleScope, so it runs until the view is destroyed;
        // every loadState emission while this page is lastPage calls playContent.
        viewLifecycleOwner.lifecycleScope.launch {
            shortsViewModel.loadState.collect {
                if (shortsViewModel.lastPage.value == currentPosition) {
                    playContent(focusUpdatePosition)
                }
            }
        }
        repeatOnViewLifecycle {
            shortsViewModel.lastPage.collect { page ->
                if (page == currentPosition) {
                    showShortsChainScreen(focusUpdatePosition)
                }
            }
        }
        repeatOnViewLifecycle {
            screenStateProvider.screenState.collect { screenState ->
                binding.surfaceView.keepScreenOn = ScreenState.VisibleFocused.matches(screenState)
            }
        }
        // The cover hides while playing and shows otherwise; the Stopped collector below also
        // forces it visible.
        repeatOnViewLifecycle {
            playerViewModel.isPlaying.collect { playing ->
                binding.coverImage.visibility = if (playing) View.INVISIBLE else View.VISIBLE
            }
        }
        repeatOnViewLifecycle {
            shortsViewModel.channels.collect { channels ->
                if (channels.isNotEmpty()) {
                    showShortsChainScreen(focusUpdatePosition)
                }
            }
        }
        // Like the loadState collector, this runs in the view's lifecycleScope until the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            screenStateProvider.screenState.collect { screenState ->
                if (ScreenState.Stopped.matches(screenState)) {
                    binding.coverImage.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The position wraps over the list: with 5 channels, position 7 reads index 2; an empty list
     * or a null item loads nothing.
     */
    private fun updateThumbnail(position: Int) {
        val channels = shortsViewModel.channels.value
        if (channels.isNotEmpty()) {
            channels.getOrWarn(position % channels.size)?.let { content ->
                binding.coverImage.loadImage(content.thumbnailImageUrl, null, null)
            }
        }
    }

    /**
     * Three collectors can call this; the visibility check makes setContent run once per view.
     */
    private fun showShortsChainScreen(position: Int) {
        if (binding.shortsChainScreen.visibility == View.VISIBLE) {
            return
        }
        binding.shortsChainScreen.apply {
            visibility = View.VISIBLE
            setContent { ShortsScreen(position) }
        }
    }

    /**
     * Returns without playing when channels are empty, the item resolves to null, or the player
     * has no current item with a non-empty media id.
     */
    private fun playContent(position: Int) {
        val channel =
            shortsViewModel.channels.value.takeIf { it.isNotEmpty() }?.let { it.getOrWarn(position % it.size) } ?: return
        val mediaInfo = channel.mediaInfo
        val currentItem = playerViewModel.currentItem()
        if (currentItem == null || currentItem.mediaItem.mediaId.isEmpty()) {
            return
        }

        with(playerViewModel) {
            // The share URL and text are passed only while isLoading; otherwise both are null.
            val params = channel.toPlayerItemParams(
                currentIndex.value,
                currentThumbnailImageUrl,
                currentTitle,
                if (isLoading) currentShareUrl else null,
                if (isLoading) currentShareText else null
            )
            // The load is launched in viewModelScope, which outlives this view, and
            // onPlaybackChanged follows without waiting for it.
            viewModelScope.launch { sourceMediaLoad(params) }
            // playWhenStarted is true when no loadState entry has this media code.
            onPlaybackChanged(
                ChangeViewEvent(
                    view = binding.surfaceView,
                    mediaInfo = mediaInfo,
                    position = shortsViewModel.lastPage.value,
                    playWhenStarted = shortsViewModel.loadState.value.none { it == mediaInfo.mediaCode },
                    isChainItem = true
                )
            )
        }
    }

    @Composable
    private fun ShortsScreen(position: Int) {
        val items = shortsViewModel.channels.collectAsStateWithLifecycle()

        // Nothing renders while channels are empty; once they arrive, the focus item is position
        // modulo the count, falling back to the first item.
        if (items.value.isNotEmpty()) {
            val focusItem = items.value.getOr(
                index = position % items.value.size,
                defaultValue = items.value.first()
            )
            // The page's programme and title over its player: the given page content, told the
            // chain's page, this page's position and the feed's page (both must match for the page
            // to count as the selected one).
            val lastPage = shortsViewModel.lastPage.collectAsStateWithLifecycle()
            val currentIndex = playerViewModel.currentIndex.collectAsStateWithLifecycle()
            val page = ComposableLambdas.remember(
                107254159,
                ShortsPageContent(this, focusItem, lastPage.value, position, currentIndex.value),
                currentComposer,
            )
            // The remembered page is cast to a composable lambda and invoked inside the theme.
            TvingTheme {
                @Suppress("UNCHECKED_CAST")
                (page as @Composable () -> Unit)()
            }
        }
    }

    companion object {
        private const val ARG_POSITION = "ARG_POSITION"
        private const val ARG_VERTICAL_POSITION = "ARG_VERTICAL_POSITION"
    }
}
