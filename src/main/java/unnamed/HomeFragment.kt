/*
 * Hosts the home screen: a collapsing app bar with a logo and a login button, a row of top menu
 * tabs, and a child container into which the selected menu's fragment is swapped. Only one tab row
 * is visible at a time, a phone strip or a tablet strip. Top menus from the view model fill
 * tabState, which holds the menu list, the container id and the selected index that selectMenu,
 * resetScrollPositions and onBackPressed all read. Back handling is enabled only while a tab other
 * than index 0 is selected; onMenuSelected and resetScrollPositions call updateBackCallback to
 * keep it in step. The binding exists only between onCreateView and onDestroyView, so most methods
 * return early when it is null.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.ralromex.core.domain.intro.model.provision.MenuType
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

class HomeFragment : HiltBaseFragment(1), ComponentOwner, TabFragment, LifecycleHolderProvider {

    // 초기 상태
    companion object {
        /**
         * Index of the first top menu: being on it disables the back callback, and it picks the
         * tab whose isAtTop is checked in resetScrollPositions.
         */
        const val INITIAL_STATE = 0

        /** The compiled Compose stability flag of this class ($stable), as the compiled lambdas read it. */
        const val stability = 0
    }

    /**
     * Its changes re-run updateLayoutForOrientation, and its current value picks the logo variant.
     */
    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    /**
     * Its top system bar inset becomes the title view's top padding.
     */
    @Inject
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider

    @Inject
    lateinit var authGateNavigator: AuthGateNavigator

    /**
     * Opens the screen for a MenuType; used by menu selection and by the logo click, and passed to
     * both navigators.
     */
    @Inject
    lateinit var homeNavigator: HomeNavigator

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks that may fire outside that
     * window use safe calls.
     */
    private var binding: ScaleupFragmentHomeBinding? = null

    // 백 버튼 처리를 위한 콜백
    private val backCallback = BackPressHandler()
    /**
     * Attached to this fragment's lifecycle in onCreate; handle() lets other owners be observed
     * through it, and getDispatcher hands it out.
     */
    private val lifecycleObserverHolder = LifecycleHolder()

    /**
     * Fragment-scoped; supplies the topMenus and logo flows.
     */
    @get:JvmName("homeViewModelDelegate")
    private val homeViewModel by viewModels<IntroViewModel>()
    /**
     * Activity-scoped, so it outlives this view; onDestroyView resets it.
     */
    private val contentViewModel by activityViewModels<DarkPatternPopUpViewModel>()
    /**
     * Created on first use and kept for the fragment's life across view recreation; its menus are
     * cleared in onDestroyView and refilled by the topMenus collector.
     */
    @get:JvmName("tabStateDelegate")
    private val tabState by lazy { GnbFragmentNavigator(childFragmentManager, homeNavigator) }
    private val menuState by lazy { GnbFragmentNavigator(childFragmentManager, homeNavigator) }
    /**
     * Applied to the app bar and the status bar scrim only while the bar is visible on a phone;
     * otherwise both are black.
     */
    var backgroundColor: Int = Color.BLACK
    private var isTablet: Boolean = false
    /**
     * True while the app bar is not fully collapsed; written by the offset listener and by
     * setBoardFlag.
     */
    private var isVisible: Boolean = true

    /** The board's flag (OutStreamAdFragment's FlagChangedEvent) takes the place of the app bar's expanded state. */
    fun setBoardFlag(flag: Boolean) {
        isVisible = flag
    }

    /**
     * Example: on a phone with offset -100 of a 300 range, isVisible is true, so both views get
     * backgroundColor; at -300 they turn black. On tablets they are always black.
     */
    fun updateBackground() {
        val b = binding ?: return
        val color = if (isVisible && !isTablet) backgroundColor else Color.BLACK
        b.appBar.setBackgroundColor(color)
        b.statusBarScrim.setBackgroundColor(color)
    }

    /**
     * Large screens use the plain home drawable as placeholder with no tint. Otherwise the white
     * placeholder is used, and a white tint is applied only when the URL, ignoring any query, ends
     * in .svg in any case. Example: logo.SVG?v=2 gets the tint, logo.png does not.
     */
    fun updateLogo(screenState: ScreenState, logo: Logo) {
        val b = binding ?: return
        val logoView = b.homeTopLogo
        val (icon, tint) = if (screenState.isLargeScreen) {
            R.drawable.ic_home to null
        } else {
            // SVG 로고는 흰색 틴트 적용
            R.drawable.ic_home_white to if (logo.imgUrl.substringBefore('?').endsWith(".svg", true)) ColorStateList.valueOf(
                Color.WHITE
            ) else null
        }
        logoView.loadImage(logo.imgUrl, logoView.context.getDrawableCompat(icon), null)
        // The tint is set on the view on every call, so a non-svg logo clears any earlier white
        // tint.
        logoView.imageTintList = tint
    }

    fun getHomeViewModel() = homeViewModel

    fun getTabState() = tabState

    /**
     * Off the first tab, it marks tab 0 in the visible strip and resets every ScrollTop child.
     * With expand, it also opens the app bar and scrolls each ScrollTop child to top. If tab 0 is
     * selected and its fragment reports isAtTop, onMenuSelected(0) runs again.
     */
    fun resetScrollPositions(expand: Boolean) {
        if (getTabState().selectedIndex != 0) {
            binding?.run {
                val tabletTitleView = sectionTitleViewTablet
                val phoneTitleView = sectionTitleView
                if (phoneTitleView.visibility == View.VISIBLE) phoneTitleView.selectTopMenu(0)
                if (tabletTitleView.visibility == View.VISIBLE) tabletTitleView.selectTopMenu(0)
            }
            getTabState().fragmentManager.fragments.filterIsInstance<ScrollTop>().forEach {
                it.reset()
            }
        }
        if (expand) {
            binding?.appBar?.setExpanded(true, true)
            getTabState().fragmentManager.fragments.filterIsInstance<ScrollTop>().forEach {
                it.scrollToTop()
            }
        }
        if (getTabState().selectedIndex == 0) {
            val state = getTabState()
            // Any exception during the lookup counts as not at top.
            val isHomeActive = try {
                val tag = state.menus.getOrNull(INITIAL_STATE)?.title
                val fragment = if (tag != null) state.fragmentManager.findFragmentByTag(tag) else null
                (fragment as? ComponentOwner)?.isAtTop() ?: false
            } catch (e: Exception) {
                false
            }

            if (isHomeActive) {
                onMenuSelected(0)
                binding?.run {
                    val tabletTitleView = sectionTitleViewTablet
                    val phoneTitleView = sectionTitleView
                    if (phoneTitleView.visibility == View.VISIBLE) phoneTitleView.selectTopMenu(0)
                    if (tabletTitleView.visibility == View.VISIBLE) tabletTitleView.selectTopMenu(0)
                }
            }
        }
        updateBackCallback()
    }

    // 메뉴 선택 처리
    fun selectMenu(type: MenuType, bundle: Bundle?) {
        // With no menus yet, it waits in the view lifecycle scope for the first non-empty topMenus
        // emission and then retries; the wait is cancelled if the view is destroyed first.
        if (getTabState().menus.size == 0) {
            // 메뉴가 아직 없으면 로드된 뒤 다시 선택
            viewLifecycleOwner.lifecycleScope.launch {
                getHomeViewModel().topMenus.first { it.isNotEmpty() }
                selectMenu(type, bundle)
            }
            return
        }

        // Unknown types fall back to the HOME menu, and if HOME is absent too nothing happens.
        // Example: with menus [HOME, MOVIE], a type not listed gives index 0.
        val index = getTabState().indexOf(type).takeIf { it != -1 } ?: getTabState().indexOf(
            MenuType.HOME)
        if (index == -1) return

        binding?.run {
            val tabletTitleView = sectionTitleViewTablet
            val phoneTitleView = sectionTitleView
            if (phoneTitleView.visibility == View.VISIBLE) phoneTitleView.selectTopMenu(index)
            if (tabletTitleView.visibility == View.VISIBLE) tabletTitleView.selectTopMenu(index)
        }

        getTabState().run {
            val a1 = fragmentManager
            // Swapping is skipped while containerId is -1; the topMenus collector sets it to the
            // home container's id.
            if (containerId != -1) {
                val title = menus.getOrNull(index)?.title ?: return
                val fragment = createFragment(index) ?: return

                // The bundle is merged over any arguments the new fragment already has, and the
                // bundle's keys win.
                if (bundle != null) {
                    val newArguments = fragment.arguments ?: Bundle()
                    newArguments.putAll(bundle)
                    fragment.arguments = newArguments
                }

                val t1 = a1.findFragmentByTag(title)
                val q1 = a1.findFragmentById(containerId)
                // Removes whatever occupies the container and any other added fragment with the
                // same tag, then adds the new one tagged with the menu title, so later
                // findFragmentByTag(title) lookups find it.
                val q2 = a1.beginTransaction()
                // 이미 추가된 프래그먼트 처리
                if (q1 != null && q1.isAdded) q2.remove(q1)
                if (t1 != null && t1.isAdded && t1 != q1) q2.remove(t1)
                // 새 프래그먼트 추가
                q2.add(containerId, fragment, title)
                // commitAllowingStateLoss does not throw after state is saved;
                // executePendingTransactions makes sure the fragment is added before the tab event
                // is sent and selectedIndex is updated.
                q2.commitAllowingStateLoss()
                a1.executePendingTransactions()

                (fragment as? ScrollTop)?.tabSelectedEvents?.trySend(TabSelected)
                selectedIndex = index
            }
        }
    }

    /**
     * Called by both strips' listeners, by resetScrollPositions, and for tab 0 whenever menus
     * arrive; an out-of-range index only updates the back callback.
     */
    fun onMenuSelected(index: Int) {
        updateBackCallback()
        val menu = getTabState().menus.getOrNull(index) ?: return
        homeNavigator.openScreen(requireContext(), menu.type)
        getHomeViewModel()
    }

    fun updateLayoutForOrientation() {
        // Compact width counts as portrait. There, the phone strip is shown, the tablet strip is
        // made INVISIBLE but keeps its space, and the title view scrolls away and re-enters on any
        // reverse scroll. Otherwise the phone strip is GONE and the title view stays pinned. The
        // !! requires the binding to be set.
        val isPortrait = context?.windowSize() == WindowSize.Compact
        val b = binding!!
        if (isPortrait) {
            // 메인 섹션 뷰 표시, 타블릿 섹션 뷰 숨김
            b.sectionTitleView.visibility = View.VISIBLE
            b.sectionTitleViewTablet.visibility = View.INVISIBLE

            // 타이틀 뷰 레이아웃 설정
            val layoutParams = b.titleView.layoutParams as AppBarLayout.LayoutParams
            layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            b.titleView.layoutParams = layoutParams
        } else {
            // 타블릿 섹션 뷰 표시, 메인 섹션 뷰 숨김
            b.sectionTitleView.visibility = View.GONE
            b.sectionTitleViewTablet.visibility = View.VISIBLE
            // 타이틀 뷰 레이아웃 설정
            val layoutParams = b.titleView.layoutParams as AppBarLayout.LayoutParams
            layoutParams.scrollFlags = 0  // 스크롤 없음
            b.titleView.layoutParams = layoutParams
        }
    }

    // 백 콜백 상태 업데이트
    fun updateBackCallback() {
        // Example: selectedIndex 2 enables the callback only if it is attached; selectedIndex 0
        // always disables it.
        val canGoBack = getTabState().selectedIndex != INITIAL_STATE
        backCallback.canNavigateBack = canGoBack
        backCallback.callback.isEnabled = canGoBack && backCallback.isAttached
    }

    /**
     * With a child back stack, the last child fragment handles back when it is a ComponentOwner.
     * Otherwise the app bar expands. A selected tab not at its top handles back itself, while one
     * at its top sends the strips to HOME, forwards back to the HOME fragment and tells the
     * activity it returned home.
     */
    override fun onBackPressed() {
        if (childFragmentManager.backStackEntryCount > 0) {
            // 현재 추가된 프래그먼트 목록 가져오기 (백 스택)
            val fragments = childFragmentManager.fragments
            if (fragments.isNotEmpty()) {
                // 가장 최신 프래그먼트 가져오기
                val currentFragment = fragments.last()
                if (currentFragment is ComponentOwner) {
                    currentFragment.onBackPressed()
                    return
                }
            }
        } else {
            binding?.appBar?.setExpanded(true, true)
            val state = getTabState()
            val selectedIndex = getTabState().selectedIndex
            val isTabActive = try {
                val tag = state.menus.getOrNull(selectedIndex)?.title
                val fragment = if (tag != null) state.fragmentManager.findFragmentByTag(tag) else null
                (fragment as? ComponentOwner)?.isAtTop() ?: false
            } catch (e: Exception) {
                false
            }

            if (!isTabActive) {
                val currentState = getTabState()
                val tag = currentState.menus.getOrNull(getTabState().selectedIndex)?.title
                val atc2 = if (tag != null) currentState.fragmentManager.findFragmentByTag(tag) else null
                (atc2 as? ComponentOwner)?.onBackPressed()
            } else {
                val b = binding
                if (b != null) {
                    val homeIndex = getTabState().indexOf(MenuType.HOME)
                    if (getTabState().selectedIndex != homeIndex) {
                        binding?.run {
                            val tabletTitleView = sectionTitleViewTablet
                            val phoneTitleView = sectionTitleView
                            if (phoneTitleView.visibility == View.VISIBLE) phoneTitleView.selectTopMenu(homeIndex)
                            if (tabletTitleView.visibility == View.VISIBLE) tabletTitleView.selectTopMenu(homeIndex)
                        }
                    }
                    b.appBar.setExpanded(true, true)
                    val homeState = getTabState()
                    val tag = homeState.menus.getOrNull(homeIndex)?.title
                    val fragment = if (tag != null) homeState.fragmentManager.findFragmentByTag(tag) else null
                    (fragment as? ComponentOwner)?.onBackPressed()
                    val activity = requireActivity()
                    if (activity is StatusBarListener) {
                        (activity as MainActivity).onReturnedToHome()
                    }
                }
            }
        }
    }

    override fun handle(owner: LifecycleOwner) {
        lifecycleObserverHolder.observe(owner)
    }

    override fun getDispatcher(): LifecycleHolder {
        return lifecycleObserverHolder
    }

    /**
     * Always true, so a parent treats this fragment as being at its top.
     */
    override fun isAtTop(): Boolean {
        return true
    }

    //==========================================================================================
    //Fragment lifecycle
    //==========================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached in onCreate, so observation follows the fragment lifecycle rather than the
        // view's.
        lifecycleObserverHolder.attach(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScaleupFragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The reset runs in the activity-scoped model's own scope, so it continues after this view is
     * gone. The strip adapters are cleared before the binding is dropped, and the menu list is
     * emptied so the next topMenus emission starts fresh.
     */
    override fun onDestroyView() {
        val viewModel = contentViewModel
        viewModel.viewModelScope.launch {
            viewModel.reset()
        }
        // SectionRecyclerView 정리
        binding!!.sectionTitleViewTablet.adapter = null
        binding!!.sectionTitleView.adapter = null
        getTabState().menus.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsLogger.logScreen(this)

        // 뷰 바인딩 설정
        binding?.run {
            // 클릭 리스너 설정
            homeTopLogo.setOnClickListener {
                homeNavigator.openScreen(requireContext(), MenuType.HOME)
            }
            btnLogin.setContent {
                LoginButton(
                    onLogin = ActionButtonHandler(this@HomeFragment, 4),
                    modifier = Modifier.fillMaxSize()
                )
            }
            updateLayoutForOrientation()
        }

        binding?.run {
            val phoneTitleView = sectionTitleView
            // Flings on the phone strip become a smooth scroll of a quarter of the horizontal
            // velocity, and returning true stops the default fling. Example: velocityX 2000
            // scrolls 500 px.
            phoneTitleView.onFlingListener = object : RecyclerView.OnFlingListener() {
                override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                    phoneTitleView.smoothScrollBy(velocityX / 4, 0)
                    return true
                }
            }
            // Both strips hand their positions to onMenuSelected.
            phoneTitleView.scrollListener = TabSelectionListener { position -> onMenuSelected(position) }
            val tabletTitleView = sectionTitleViewTablet
            tabletTitleView.scrollListener = TabSelectionListener { position -> onMenuSelected(position) }
        }

        // Each screen state change re-runs the strip and scroll-flag layout.
        viewLifecycleOwner.lifecycleScope.launch {
            screenStateProvider.screenState.collect {
                updateLayoutForOrientation()
            }
        }
        // The top menus' collector (the steps of the older TopMenuCollector, on this binding and tab state).
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces the menu list, points the navigator at homeContainer, wires
            // whichever strips are visible, then selects and opens tab 0; earlier selections are
            // not kept.
            getHomeViewModel().topMenus.collect { list ->
                binding?.run {
                    getTabState().menus.clear()
                    getTabState().menus.addAll(list)
                    getTabState().containerId = homeContainer.id
                    val phoneTitleView = sectionTitleView
                    val tabletTitleView = sectionTitleViewTablet
                    val controller = getTabState()
                    if (tabletTitleView.visibility == View.VISIBLE) tabletTitleView.setupWithTopMenuContainerController(controller)
                    if (phoneTitleView.visibility == View.VISIBLE) phoneTitleView.setupWithTopMenuContainerController(controller)
                    if (tabletTitleView.visibility == View.VISIBLE) tabletTitleView.selectTopMenu(0)
                    if (phoneTitleView.visibility == View.VISIBLE) phoneTitleView.selectTopMenu(0)
                }
                updateBackCallback()
                onMenuSelected(0)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            getHomeViewModel().logo.collect {
                // The screen state is read only when a logo arrives, so a later screen change
                // alone does not reload the logo.
                updateLogo(screenStateProvider.screenState.value, it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            windowInsetsStateProvider.windowInsetsState.collect {
                binding?.titleView?.updatePadding(top = it.systemBars.top)
            }
        }
        // totalScrollRange is the full collapse distance, so isVisible turns false only at full
        // collapse.
        binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            isVisible = offset > -appBarLayout.totalScrollRange
            updateBackground()
        })

        // The callback routes to this fragment's onBackPressed; its enabled state comes from
        // updateBackCallback, which runs right after registering.
        backCallback.register(activity, lifecycle, TabChangeListener::class) {
            onBackPressed()
        }

        // 백 콜백 상태 업데이트
        updateBackCallback()
    }

}
