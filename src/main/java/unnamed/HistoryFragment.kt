/*
 * Shows a purchase-history list as a RecyclerView grid, placed at runtime under a fixed black
 * header with a title and a close button that triggers back navigation. The fragment does its own
 * Hilt setup: the onAttach overloads build a context wrapper and, once only, pull the navigator,
 * screen-state provider and window-insets provider from the generated component. onCreateView
 * resolves each required child view by ID into HistoryCommonBinding. onViewCreated then installs
 * the adapter and grid manager and starts lifecycle-bound coroutines, and the collect functions
 * push view-model and inset flows into the views. The binding is usable only between onCreateView
 * and onDestroyView.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import net.cj.cjhv.gs.tving.R

/**
 * 히스토리 Fragment
 * 
 * 구매 히스토리를 보는 화면입니다.
 */
class HistoryFragment : Fragment(), ComponentOwner, dagger.hilt.internal.GeneratedComponentManager<Any> {
    /** 스크린 네비게이터 */
    internal lateinit var historyNavigator: ShareLauncher

    /**
     * Set in injectDependencies from the activity component and handed to the adapter as its
     * screenStateProvider, while the adapter's own imageLoader argument is passed as null.
     */
    lateinit var imageLoader: ScreenStateProvider

    /**
     * Its windowInsetsState flow drives refreshLayout in collectWindowInsets, so it must be
     * injected before that collector starts.
     */
    lateinit var windowInsetsStateProvider: WindowInsetsStateProvider



    // ===========================================
    // Property
    // ===========================================
    private var _binding: HistoryCommonBinding? = null
    /**
     * The view actually returned from onCreateView: it stacks the header above the inflated
     * binding root, and it is cleared in onDestroyView.
     */
    private var rootLayout: LinearLayout? = null

    /**
     * Renames the JVM getter so the delegated property does not clash with the getViewModel()
     * function declared below.
     */
    @get:JvmName("viewModelDelegate")
    private val viewModel: HistoryViewModel by viewModels()
    /**
     * Built on first access, which must come after injection because it reads the lateinit
     * imageLoader. The one instance outlives view recreation, which is why onDestroyView detaches
     * it from the list.
     */
    private val adapter by lazy {
        ContentListAdapter(
            onRefresh = { onRefresh() },
            imageLoader = null,
            screenStateProvider = imageLoader
        )
    }

    /**
     * Created in onViewCreated; refreshLayout checks isInitialized because rotation can call it
     * before the view exists.
     */
    private lateinit var gridLayoutManager: GridLayoutManager

    // ===========================================
    // Properties
    // ===========================================
    private val binding get() = _binding!!

    // ===========================================
    // Lifecycle
    // ===========================================
    override fun onAttach(context: Context) {
        // Sets up the wrapper before injecting. Both steps are guarded, so the Activity overload
        // below calling them again repeats nothing.
        super.onAttach(context)
        initContextWrapper()
        injectDependencies()
    }

    /**
     * Creates the wrapper only once. contextReady keeps the result of the Hilt flag check, and
     * getContext reads it to decide whether to return null.
     */
    private fun initContextWrapper() {
        if (contextWrapper == null) {
            val superContext = super.getContext()
            contextWrapper = HiltContextWrapper(superContext, this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(superContext)
        }
    }

    /**
     * Preconditions.checkState throws IllegalStateException if an earlier wrapper belongs to a
     * different activity, so a retained fragment moved to a new host fails here.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        injectDependencies()
    }

    /**
     * Returns null when the host context is gone and contextReady is false; otherwise
     * requireContext and similar callers get the HiltContextWrapper, not the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) return null
        initContextWrapper()
        return contextWrapper
    }

    fun getViewModel(): HistoryViewModel = viewModel

    /**
     * Wraps the default factory in Hilt's fragment factory so that viewModels() can build
     * HistoryViewModel with its injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * injectionDone makes this run once per instance. The double cast throws ClassCastException if
     * the generated component is not FragmentComponentImpl.
     */
    private fun injectDependencies() {
        if (!injectionDone) {
            injectionDone = true
            val appComp = (generatedComponent() as HistoryEntryPoint) as FragmentComponentImpl
            val component = appComp.coreComponent
            historyNavigator = ShareLauncher(component.contentNavigator(), component.shareSink.get())
            imageLoader = appComp.activityComponent.screenStateProviderProvider.get() as ScreenStateProvider
            windowInsetsStateProvider = component.windowInsetsStateProviderProvider.get() as WindowInsetsStateProvider
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    @Volatile
    var componentManager: FragmentComponentManager? = null

    private var contextWrapper: HiltContextWrapper? = null
    var injected = false
    var contextReady = false

    private val lock = Any()
    var injectionDone = false


    /**
     * DP를 픽셀로 변환
     * 
     * @param context 컨텍스트
     * @param dp DP 값
     * @return 픽셀 값
     */
    private fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

    // ===========================================
    // Public Methods
    // ===========================================
    /**
     * 최상단에 위치해 있는지 여부
     * 
     * @return 최상단에 위치해 있으면 true, 그렇지 않으면 false
     */
    override fun isAtTop(): Boolean {
        // canScrollVertically(-1) is false when the list cannot move further up, so an empty or
        // unscrolled list counts as at top.
        return !(binding.contentList as RecyclerView).canScrollVertically(-1)
    }

    /**
     * 레이아웃 새로고침
     */
    fun refreshLayout() {
        if (!::gridLayoutManager.isInitialized) return
        // A tablet in landscape gets 2 columns and a tablet in portrait gets 1; a non-tablet
        // always gets 1. Setting the manager and adapter again makes the list lay itself out anew.
        gridLayoutManager.spanCount = if (historyNavigator.shareSink.isTablet()) getSpanCount() else 1
        (binding.contentList as RecyclerView).setLayoutManager(gridLayoutManager)
        (binding.contentList as RecyclerView).setAdapter(adapter)
    }

    fun getSpanCount(): Int {
        val isLandscape = requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        return if (isLandscape) 2 else 1
    }

    // 화면 회전 시 레이아웃도 다시 업데이트
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshLayout()
    }

    /**
     * 새로고침
     */
    override fun onRefresh() {
        // The adapter's onRefresh lambda routes here, so a refresh from a list item and one from
        // the host both reach the view model as the same Refresh event.
        getViewModel().onEvent(HistoryScreenEvent.Refresh)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater onto a HiltContextWrapper gives views inflated by this fragment the
        // Hilt-aware context.
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because this root is added to rootLayout further down, not to
        // container.
        val root = inflater.inflate(R.layout.scaleup_fragment_history_common, container, false)

        // Each required child that is absent throws NullPointerException naming its resource ID,
        // so layout changes fail here instead of later.
        val contentList = ViewBindings.findChildViewById<RecyclerView>(root, R.id.contentList)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.contentList))
        val containerLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.contentsLayout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.contentsLayout))
        val emptyLayout = ViewBindings.findChildViewById<View>(root, R.id.noDataLayout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.noDataLayout))

        // emptyLayout 내부의 뷰들을 직접 참조
        val message = ViewBindings.findChildViewById<TextView>(emptyLayout, R.id.noDataMessage)
            ?: throw NullPointerException("Missing required view with ID: " + emptyLayout.resources.getResourceName(R.id.noDataMessage))
        val btnMove = ViewBindings.findChildViewById<RelativeLayout>(emptyLayout, R.id.noDataMoveButton)
            ?: throw NullPointerException("Missing required view with ID: " + emptyLayout.resources.getResourceName(R.id.noDataMoveButton))
        val moveText = ViewBindings.findChildViewById<TextView>(emptyLayout, R.id.noDataMoveText)
            ?: throw NullPointerException("Missing required view with ID: " + emptyLayout.resources.getResourceName(R.id.noDataMoveText))
        val title = ViewBindings.findChildViewById<TextView>(emptyLayout, R.id.noDataTitle)
            ?: throw NullPointerException("Missing required view with ID: " + emptyLayout.resources.getResourceName(R.id.noDataTitle))

        // The cast assumes noDataLayout is a LinearLayout; any other root type throws
        // ClassCastException.
        val emptyBinding = NoDataLayoutBinding(
            emptyLayout as LinearLayout,
            message,
            btnMove,
            moveText,
            title
        )

        val progress = ViewBindings.findChildViewById<FrameLayout>(root, R.id.progressBar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progressBar))

        _binding = HistoryCommonBinding(
            root as FrameLayout,
            contentList,
            containerLayout,
            emptyBinding,
            progress
        )

        val context = requireContext()

        // 루트 레이아웃을 LinearLayout으로 설정하여 헤더와 컨텐츠를 세로로 배치
        rootLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.BLACK)
        }

        // 헤더 추가 (타이틀 + 닫기 버튼)
        val header = FrameLayout(context).apply {
            // The header height is fixed in pixels from dp. For example, 44dp at density 2.75
            // gives 121px, truncated by toInt.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(context, 44) // 헤더 높이 (고정) - 최소 터치 영역 44dp 보장
            )
            setBackgroundColor(Color.BLACK)
        }

        // 타이틀 텍스트뷰
        val titleView = TextView(context).apply {
            text = getString(R.string.historypurchase_past_history)
            setTextColor(Color.WHITE)
            textSize = 17f
            typeface = ResourcesCompat.getFont(context, R.font.pretendard_bold) // bold (Pretendard 사용)
            gravity = Gravity.CENTER_VERTICAL
        }
        val titleParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.START or Gravity.CENTER_VERTICAL
        ).apply {
            marginStart = dpToPx(context, 20) // 왼쪽에서 20dp 여백
        }
        header.addView(titleView, titleParams)

        // 닫기 버튼
        val closeButton = ImageView(context).apply {
            setImageResource(R.drawable.ic_close_24)
            scaleType = ImageView.ScaleType.CENTER
            contentDescription = getString(R.string.historypurchase_past_history_close)
            // The back dispatcher is used so that any registered back callbacks run before the
            // fragment is closed.
            setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        val closeParams = FrameLayout.LayoutParams(
            dpToPx(context, 44), // 최소 터치 영역 44dp
            dpToPx(context, 44),
            Gravity.END or Gravity.CENTER_VERTICAL
        ).apply {
            marginEnd = dpToPx(context, 8) // 오른쪽에서 8dp 여백
        }
        header.addView(closeButton, closeParams)

        rootLayout?.addView(header)
        // Height 0 with weight 1 lets the content fill whatever space the header leaves.
        rootLayout?.addView(binding.root as FrameLayout, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
            1f // weight로 나머지 공간 차지
        ))

        // The fragment's view is this wrapper, so the view passed to onViewCreated is rootLayout,
        // not binding.root.
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ButtonHelper.observeFragmentLifecycle(this)

        // 리스트 설정
        val b = binding.contentList as RecyclerView

        // Adapter 설정
        b.setAdapter(adapter)

        // GridLayoutManager를 멤버 변수로 저장
        val columnCount = if (historyNavigator.shareSink.isTablet()) getSpanCount() else 1
        // Uses the same tablet and orientation rule as refreshLayout, so the first layout matches
        // what a later refresh would set.
        gridLayoutManager = GridLayoutManager(requireContext(), columnCount)
        b.setLayoutManager(gridLayoutManager)
        // With no item animator, submitList updates appear at once without change animations.
        b.setItemAnimator(null)
        b.addItemDecoration(ItemSpacingDecoration(requireContext()))
        b.addOnScrollListener(ScrollListener(this, 1))
        // 시스템 WindowInsets 처리: RecyclerView 하단 패딩 기준
        val initialBottomPadding = b.paddingBottom
        // RecyclerView의 clipToPadding을 false로 설정하여 패딩 영역에서도 스크롤 가능
        b.setClipToPadding(false)
        // The bottom padding read before any insets are applied is passed along with the list to
        // the coroutine.
        ComposeHelpers.launchInLifecycle(this, WebViewportCoroutine(b, initialBottomPadding, null, 1))

        // StateFlow 수집
        ComposeHelpers.launchInLifecycle(this, SuspendTaskLambda5(this, null, 14))
    }

    /**
     * Each state emission shows or hides only the progress overlay; the list and the empty view
     * are left as they are.
     */
    suspend fun collectUiState() {
        getViewModel().uiState.collect { state: HistoryState ->
            // 로딩 상태를 progressBar로만 제어
            val isLoading = state.isLoading
            (binding.progressBar as FrameLayout).visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hands each emitted list, null included, straight to the adapter's submitList.
     */
    suspend fun collectItems() {
        getViewModel().items.collect { items: List<ContentItem4?>? ->
            adapter.submitList(items)
        }
    }

    /**
     * A null state is skipped. Otherwise only the message is filled, and title, button and icon
     * are passed as null.
     */
    suspend fun collectEmptyState() {
        getViewModel().emptyState.collect { state: HistoryState? ->
            if (state == null) return@collect
            // 빈 화면 메시지 설정
            (binding.noDataLayout as NoDataLayoutBinding).setData(NoDataItem(
                title = null,
                message = state.emptyMessage,
                buttonText = null,
                iconResId = null
            ))
        }
    }

    /** The history's paging state: each page that arrives lays the grid out again for its columns. */
    suspend fun collectHistory() {
        // Every non-loading emission reassigns the manager and adapter; loading states leave the
        // layout untouched.
        getViewModel().uiState.collect { state: HistoryState ->
            if (!state.isLoading) refreshLayout()
        }
    }

    /**
     * Any change in window insets re-lays out the grid, whatever the emitted value is.
     */
    suspend fun collectWindowInsets() {
        windowInsetsStateProvider.windowInsetsState.collect {
            // 윈도우 인셋 변경 시 레이아웃 갱신
            refreshLayout()
        }
    }

    /**
     * Detaching the adapter first makes the RecyclerView release the long-lived adapter. Nulling
     * _binding afterwards makes any later binding access throw.
     */
    override fun onDestroyView() {
        (binding.contentList as RecyclerView).setAdapter(null) // 어댑터 해제
        super.onDestroyView()
        _binding = null
        rootLayout = null
    }
}
