/*
 * One page of the shorts feed. It reads its item from ShortsViewModel by the ARG_POSITION argument
 * and shows one of two views: a nested chain pager fed by ChannelListViewModel when the item has
 * an apiUrl, or a Compose shorts screen when it does not. Both view models are scoped to the
 * parent fragment, so every page shares one feed and one channel list. onCreateView builds the
 * binding, onViewCreated binds the item and starts the collector coroutines, and onDestroyView
 * tears the nested pager down before dropping the binding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.type.WebViewType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.cj.cjhv.gs.tving.R

/**
 * 쇼츠 항목 하나를 표시하는 프래그먼트.
 */
@AndroidEntryPoint
class ShortsItemFragment : HiltBaseFragment(5) {
    /**
     * Non-null only between onCreateView and onDestroyView; most uses dereference it with !!.
     */
    var binding: FragmentShortsBinding? = null
    /**
     * When true, onViewCreated skips the direct bindItem call, even for the first two positions.
     */
    @JvmField
    var initialized = false
    /**
     * Consumed by onResume: when true, it is cleared and ShortsViewModelTask 8 is launched once.
     */
    var resumePending = false
    /**
     * Unregistered from the chain pager and set back to null in onDestroyView.
     */
    var pageChangeCallback: ViewPagerScrollCallback? = null

    @JvmField var shortsAdapter: ThemeSpec? = null

    /**
     * The shorts screen's own view model (the pager's parent fragment holds it), so every item
     * fragment in the pager reads the feed it loads.
     */
    val shortsViewModel: ShortsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Holds the chain channel list; an empty _channels tells bindItem that the list still has to
     * be loaded.
     */
    val feedViewModel: ChannelListViewModel by viewModels(ownerProducer = { requireParentFragment() })

    @Inject lateinit var playerController: ScreenStateProvider

    @Inject lateinit var developerConfiguration: DeveloperConfiguration

    /**
     * 성인 인증 URL을 얻는 본인 인증 네비게이터.
     */
    @Inject lateinit var identificationNavigator: IdentificationNavigator

    /**
     * 프로필 토큰을 조회한다.
     */
    @Inject lateinit var getProfileTokenUseCase: ProfileTokenProvider


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Looks up each required child view and builds FragmentShortsBinding; player_container is
        // checked for presence but is not kept in the binding.
        val rootView = inflater.inflate(R.layout.fragment_shorts_item, container, false)
        val coverImageId = R.id.cover_image
        // A missing view raises through throwNullPointer naming its resource; the return null is
        // reached only if that call returns.
        val coverImage = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(rootView, coverImageId) ?: run {
            CoroutineErrors.throwNullPointer("Missing required view with ID: ".plus(rootView.resources.getResourceName(coverImageId)))
            return null
        }
        val playerContainerId = R.id.player_container
        androidx.viewbinding.ViewBindings.findChildViewById<FrameLayout>(rootView, playerContainerId) ?: run {
            CoroutineErrors.throwNullPointer("Missing required view with ID: ".plus(rootView.resources.getResourceName(playerContainerId)))
            return null
        }
        val ratioLayoutId = R.id.ratio_layout
        val ratioLayout = androidx.viewbinding.ViewBindings.findChildViewById<AspectRatioFrameLayout>(rootView, ratioLayoutId) ?: run {
            CoroutineErrors.throwNullPointer("Missing required view with ID: ".plus(rootView.resources.getResourceName(ratioLayoutId)))
            return null
        }
        val shortsChainPagerId = R.id.shorts_chain_pager
        val shortsChainPager = androidx.viewbinding.ViewBindings.findChildViewById<ViewPager2>(rootView, shortsChainPagerId) ?: run {
            CoroutineErrors.throwNullPointer("Missing required view with ID: ".plus(rootView.resources.getResourceName(shortsChainPagerId)))
            return null
        }
        val shortsChainSeekBarId = R.id.shorts_chain_seek_bar
        val shortsChainSeekBar = androidx.viewbinding.ViewBindings.findChildViewById<ComposeView>(rootView, shortsChainSeekBarId) ?: run {
            CoroutineErrors.throwNullPointer("Missing required view with ID: ".plus(rootView.resources.getResourceName(shortsChainSeekBarId)))
            return null
        }
        val shortsScreenId = R.id.shorts_screen
        val shortsScreen = androidx.viewbinding.ViewBindings.findChildViewById<ComposeView>(rootView, shortsScreenId) ?: run {
            CoroutineErrors.throwNullPointer("Missing required view with ID: ".plus(rootView.resources.getResourceName(shortsScreenId)))
            return null
        }
        val surfaceViewId = R.id.surface_view
        val surfaceView = androidx.viewbinding.ViewBindings.findChildViewById<SurfaceView>(rootView, surfaceViewId) ?: run {
            CoroutineErrors.throwNullPointer("Missing required view with ID: ".plus(rootView.resources.getResourceName(surfaceViewId)))
            return null
        }
        val viewTextDebugId = R.id.text_debug
        val viewTextDebug = androidx.viewbinding.ViewBindings.findChildViewById<AppCompatTextView>(rootView, viewTextDebugId) ?: run {
            CoroutineErrors.throwNullPointer("Missing required view with ID: ".plus(rootView.resources.getResourceName(viewTextDebugId)))
            return null
        }
        binding = FragmentShortsBinding(
            rootView as ConstraintLayout, coverImage, ratioLayout, shortsChainPager, shortsChainSeekBar,
            shortsScreen, surfaceView, viewTextDebug
        )
        return rootView
    }

    override fun onDestroyView() {
        // Detaches the chain pager's adapter, removes its ShortsChainItemFragment children, then
        // empties the pager's inner RecyclerView. Any exception raised here is logged as a
        // warning, and teardown continues below.
        runCatching {
            binding!!.shortsChainPager.adapter = null

            val pages = childFragmentManager.fragments.filterIsInstance<ShortsChainItemFragment>()
            pages.forEach { innerFragment ->
                childFragmentManager.beginTransaction().remove(innerFragment).commitAllowingStateLoss()
            }

            // Runs the queued removals now, so the child fragments are gone before the
            // RecyclerView is emptied.
            childFragmentManager.executePendingTransactions()

            // ViewPager2 holds its RecyclerView as child 0; if that child is not a RecyclerView,
            // the as? cast gives null and the cleanup block is skipped.
            val recyclerView = binding!!.shortsChainPager.getChildAt(0) as? RecyclerView
            recyclerView?.apply {
                adapter = null
                recycledViewPool.clear()
                removeAllViews()
                itemAnimator = null
                suppressLayout(false)
            }
        }.onFailure { throwable ->
            TvingLog.w(throwable.stackTraceToString())
        }


        // Sits outside runCatching, so it still runs when the cleanup above failed.
        pageChangeCallback?.let {
            binding!!.shortsChainPager.unregisterOnPageChangeCallback(it)
            pageChangeCallback = null
        }
        binding!!.shortsChainPager.adapter = null
        // Cleared before super.onDestroyView; after this, every binding!! throws until
        // onCreateView runs again.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing unless resumePending was set; the flag is reset before launching, so one
        // request runs the task only once.
        if (!resumePending) return
        resumePending = false
        val viewModel = shortsViewModel
        CoroutineLauncher.launch(ColorUtils.viewModelScope(viewModel), null, null, ShortsViewModelTask(8, null, viewModel), 3)
    }

    /**
     * apiUrl이 있으면 쇼츠 체인 페이저를 보이고 채널 목록을 불러오며,
     * 없으면 쇼츠 화면을 보이고 내용을 그린다.
     */
    fun bindItem(index: Int, content: ShortsChainGroup) {
        val apiUrl = content.apiUrl
        // The chain branch acts only while the channel list is empty, so a rebind after the
        // channels arrive leaves visibility unchanged; the inner check repeats the same test
        // before starting the load.
        if (apiUrl.isNotEmpty()) {
            if (feedViewModel._channels.value.isEmpty()) {
                binding!!.shortsChainPager.visibility = View.VISIBLE
                binding!!.shortsScreen.visibility = View.GONE
                val viewModel = feedViewModel
                if (viewModel._channels.value.isEmpty()) {
                    CoroutineLauncher.launch(ColorUtils.viewModelScope(viewModel), null, null, FeedChannelLoadTask(apiUrl, viewModel, null), 3)
                }
            }
        } else if (binding!!.shortsScreen.visibility != View.VISIBLE) {
            // Reached only while the shorts screen is not visible, so a repeated call with the
            // screen already visible does not set its content again.
            binding!!.shortsScreen.visibility = View.VISIBLE
            val shortsScreen = binding!!.shortsScreen
            shortsScreen.setContent {
                GestureHandler(this, index, shortsScreen)
            }
        }
    }

    /**
     * 프로필 성인 인증 WebView를 연다.
     */
    fun launchAdultCertify() {
        // Stops silently when the token lookup fails or yields an empty string; no WebView opens
        // without a token.
        // The lookup answers the token itself on success and a Failure2 on failure.
        val profileToken = (getProfileTokenUseCase.getProfileTokenOrFailure() as? String)
            ?.ifEmpty { null }
            ?: return

        val navigator = identificationNavigator
        val context = requireContext()
        // Casts the navigator to AdultCertifyWebLauncher; a null URL ends the call without opening
        // anything and without logging.
        val url = (navigator as AdultCertifyWebLauncher).getCertifyUrl(profileToken)
        if (url != null) {
            // When no activity is found for the context, only a warning is logged and no WebView
            // opens.
            val activity = ActivityUtils.findActivity(context)
            if (activity != null) {
                ColorUtils.openWebView(activity, url, WebViewType.CERTIFICATION)
            } else {
                TvingLog.w("launchProfileAdultCertify: Activity not found for context=$context")
            }
        }
    }

    /**
     * 프래그먼트 View 준비 후 항목을 바인딩하고 수집 작업을 시작한다.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments read as position 0, so such a page shows the first feed item.
        val index = arguments?.getInt("ARG_POSITION") ?: 0
        // An index past the end of the feed's items skips binding and the cover image, but the
        // collectors below still start.
        shortsViewModel.playlistItems.value.getOrNull(index)?.let { shortsContent ->
            val content = shortsContent.group

            // 인덱스 0-1 항목만 직접 바인딩한다.
            if (!initialized && index <= 1) {
                bindItem(index, content)
            }

            // 디버그 텍스트는 항상 숨긴다.
            val textDebug = binding!!.textDebug
            developerConfiguration
            textDebug.visibility = View.GONE

            if (content.apiUrl.isEmpty()) {
                // setAspectRatio takes width over height, so 0.5625 makes the frame 9 wide for
                // every 16 tall.
                binding?.ratioLayout?.setAspectRatio(0.5625f)
                binding!!.coverImage.loadImage(shortsContent.thumbnailImageUrl, null, null)
                binding!!.coverImage.visibility = View.VISIBLE
            }
        }

        // 화면 수명 동안 상태를 수집하는 작업들을 시작한다.
        FragmentLaunchers.launchOnViewLifecycle(this, PreviewSyncCoroutine(this, index, null, 2))
        FragmentLaunchers.launchOnViewLifecycle(this, PreviewSyncCoroutine(this, index, null, 5))
        FragmentLaunchers.launchOnViewLifecycle(this, PreviewSyncCoroutine(this, index, null, 10))
        FragmentLaunchers.launchOnViewLifecycle(this, PreviewSyncCoroutine(this, index, null, 9))
        FragmentLaunchers.launchOnViewLifecycle(this, ShortsFragmentTask(0, null, this))
        FragmentLaunchers.launchOnViewLifecycle(this, PreviewSyncCoroutine(this, index, null, 3))
        // Unlike the launchOnViewLifecycle calls, this launch and the next two go straight into a
        // lifecycle scope. This one uses the view lifecycle, while the next two use the fragment's
        // own lifecycle, which outlives the view when the view is recreated.
        CoroutineLauncher.launch(LifecycleScopes.coroutineScope(viewLifecycleOwner.lifecycle), null, null, ShortsFragmentTask(2, null, this), 3)
        CoroutineLauncher.launch(LifecycleScopes.coroutineScope(lifecycle), null, null, PreviewSyncCoroutine(this, index, null, 7), 3)
        CoroutineLauncher.launch(LifecycleScopes.coroutineScope(lifecycle), null, null, ShortsFragmentTask(3, null, this), 3)
        FragmentLaunchers.launchOnViewLifecycle(this, PreviewSyncCoroutine(this, index, null, 8))
        FragmentLaunchers.launchOnViewLifecycle(this, PreviewSyncCoroutine(this, index, null, 0))
        FragmentLaunchers.launchOnViewLifecycle(this, ShortsFragmentTask(4, null, this))
        FragmentLaunchers.launchOnViewLifecycle(this, PreviewSyncCoroutine(this, index, null, 6))
    }

}
