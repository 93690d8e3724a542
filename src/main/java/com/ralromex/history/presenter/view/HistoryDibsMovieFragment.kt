/*
 * Shows the user's saved movies in a paged grid and supports an edit mode for selecting and acting
 * on items in bulk. The fragment forwards user input to the view model as HistoryDibsEvent values.
 * It renders the view model's loading, list, edit-mode and selection flows, and turns one-off
 * HistoryDibsEffect values into dialogs, navigation or a scroll. A local broadcast received
 * between onStart and onStop scrolls the list to the top and asks for a refresh; if the fragment
 * is hidden, refreshPending holds the request until it is shown. The grid's span count is
 * recomputed on configuration and screen-state changes.
 */
package com.ralromex.history.presenter.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import net.cj.cjhv.gs.tving.R
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BackPressHandler
import unnamed.BaseFragment
import unnamed.DibsMovieAdapter
import net.cj.cjhv.gs.tving.view.scaleup.common.GridSpacingDecoration
import unnamed.HistoryDibsEffect
import unnamed.HistoryDibsEvent
import unnamed.HistoryDibsMovieBinding
import unnamed.HistoryDibsViewModel
import unnamed.HistoryNavigator
import unnamed.ScreenStateProvider
import unnamed.ScopeLauncher
import unnamed.Injector
import unnamed.TabFragment
import unnamed.TdsDialogFragment
import unnamed.WishHistoryItem

/**
 * 찜한 영화 탭 프래그먼트.
 * 화면 크기에 따라 6/4/3열 그리드로 영화를 표시하며 편집 모드를 지원한다.
 */
class HistoryDibsMovieFragment : BaseFragment(), TabFragment {

    /**
     * Non-null only from onCreateView until onDestroyView. Outside that window requireBinding
     * throws, so any code that touches views must run while the view exists.
     */
    private var binding: HistoryDibsMovieBinding? = null

    private val viewModel: HistoryDibsViewModel by viewModels()

    @Inject
    lateinit var historyNavigator: HistoryNavigator

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    /**
     * Built on first use in setupRecyclerView. It lives as long as the fragment, not the view,
     * which is why onDestroyView detaches it from the RecyclerView.
     */
    private val adapter: DibsMovieAdapter by lazy { createAdapter() }
    /**
     * Assigned in setupRecyclerView, so refreshGridLayout can only run after onViewCreated has set
     * up the views.
     */
    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Its enabled flag follows edit mode through setBackHandlerEnabled.
     */
    private val backHandler = BackPressHandler()

    /**
     * Set when LoadMore is sent and cleared by the next list emission, so scrolling does not send
     * LoadMore again while a page is in flight.
     */
    private var loadingMore = false
    /**
     * Records a refresh broadcast that arrived while the fragment was hidden. onHiddenChanged
     * consumes it when the fragment is shown again.
     */
    private var refreshPending = false

    /**
     * Registered only between onStart and onStop, so broadcasts sent while the fragment is stopped
     * are not seen.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            scrollToTopAndRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection must come before setupViews and startObservers. getSpanCount reads
        // historyNavigator, and the screen-state collector reads screenStateProvider.
        Injector.inject(this)
        setupViews()
        setupBackHandler()
        startObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HistoryDibsMovieBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Clearing the adapter before the binding goes away unhooks the adapter from the destroyed
        // RecyclerView, because the adapter outlives the view.
        requireBinding().recyclerView.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A pending refresh runs only on the transition to visible, and the flag is cleared
        // afterwards so the refresh runs once.
        if (!hidden && refreshPending) {
            scrollToTopAndRefresh()
            refreshPending = false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 구성 변경 시 스팬 개수 재적용
        refreshGridLayout()
    }

    override fun onTabReselected() {
        viewModel.sendEvent(HistoryDibsEvent.TabReselected)
    }

    /**
     * True when the list cannot scroll up any further.
     */
    override fun isAtTop(): Boolean = !requireBinding().recyclerView.canScrollVertically(-1)

    override fun onPause() {
        super.onPause()
        // ToggleEdit flips the mode, so it is sent only when edit mode is on; the screen then
        // comes back in normal mode.
        if (viewModel.editMode().value) {
            viewModel.sendEvent(HistoryDibsEvent.ToggleEdit)
        }
        // Lets any TdsDialogFragment shown by observeEvents react to the pause.
        notifyChildFragments()
    }


    override fun onStart() {
        super.onStart()
        context?.let { ctx ->
            LocalBroadcastManager.getInstance(ctx)
                .registerReceiver(refreshReceiver, IntentFilter("com.ralromex.history.ACTION_MOVIE_DIB_STATE_CHANGED"))
        }
    }


    override fun onStop() {
        context?.let { ctx ->
            LocalBroadcastManager.getInstance(ctx)
                .unregisterReceiver(refreshReceiver)
        }
        super.onStop()
    }

    private fun scrollToTopAndRefresh() {
        // The broadcast is ignored when the fragment is not attached.
        if (!isAdded) return
        if (isHidden) {
            refreshPending = true
            return
        }
        // The scroll comes before Refresh so the reloaded list is shown from its first row.
        requireBinding().recyclerView.scrollToPosition(0)
        viewModel.sendEvent(HistoryDibsEvent.Refresh)
    }

    private fun setupViews() {
        setupRecyclerView()
        bindClickListeners()
    }

    private fun startObservers() {
        // Each collector gets its own child coroutine because collect suspends until cancelled.
        // Run in sequence, only the first collector would ever run.
        ScopeLauncher.launch(this) {
            // observeLoading(): 로딩 표시
            launch {
                observeLoading()
            }
            // observeMovies(): 영화 구독
            launch {
                observeMovies()
            }
            // observeEditMode(): 편집 모드
            launch {
                observeEditMode()
            }
            // observeSelection(): 선택 변경
            launch {
                observeSelection()
            }
            // observeEvents(): 이벤트
            launch {
                observeEvents()
            }
            // 화면 상태 변경에 따른 그리드 갱신
            launch {
                // Every screen-state emission re-applies the span count.
                screenStateProvider.state.collectLatest {
                    refreshGridLayout()
                }
            }
        }
    }

    private suspend fun observeLoading() {
        viewModel.isLoading().collect { loading ->
            requireBinding().loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    private suspend fun observeMovies() {
        viewModel.movies().collect { items ->
            loadingMore = false
            adapter.submitList(items)
            // The empty state is shown only for a non-null empty list once the end has been
            // reached. A null list, or an empty list before the end is reached, keeps the content
            // layout visible.
            if (items != null && items.isEmpty() && viewModel.listState().value.isLoaded) {
                showEmptyState()
            } else {
                showContentState()
            }
        }
    }

    private suspend fun observeEditMode() {
        viewModel.editMode().collect { editMode ->
            with(requireBinding()) {
                editActionsLayout.visibility = if (editMode) View.VISIBLE else View.GONE
                // The toggle button and the edit actions are never visible at the same time.
                toggleButton.visibility = if (editMode) View.GONE else View.VISIBLE
            }
            adapter.setEditMode(editMode)
            // The back handler is enabled exactly while edit mode is on.
            setBackHandlerEnabled(editMode)
        }
    }

    private suspend fun observeSelection() {
        viewModel.selection().collect { selection ->
            adapter.setSelection(selection)
        }
    }

    private suspend fun observeEvents() {
        viewModel.events().collect { effect ->
            when (effect) {
                is HistoryDibsEffect.ShowAlert -> {
                    // A plain alert with a single OK button and no action attached.
                    TdsDialogFragment.create(
                        data = TdsDialogData(
                            title = TdsDialogData.Title(getString(R.string.dibs_alert_content)),
                            primaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_ok))
                        )
                    ).show(childFragmentManager)
                }

                is HistoryDibsEffect.ShowConfirmDialog -> {
                    // Only the delete button sends Confirm; the cancel button has no action
                    // attached.
                    TdsDialogFragment.create(
                        data = TdsDialogData(
                            title = TdsDialogData.Title(getString(R.string.dibs_confirm_content)),
                            primaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_delete)) {
                                viewModel.sendEvent(HistoryDibsEvent.Confirm)
                            },
                            secondaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_cancel))
                        )
                    ).show(childFragmentManager)
                }

                is HistoryDibsEffect.ShowNoticeDialog -> {
                    TdsDialogFragment.create(
                        data = TdsDialogData(
                            title = TdsDialogData.Title(getString(R.string.dibs_notice_content)),
                            primaryButtonAction = TdsDialogData.ButtonAction.fromText(getString(R.string.common_ok))
                        )
                    ).show(childFragmentManager)
                }

                is HistoryDibsEffect.OpenLink -> {
                    // The effect's payload is handed to the navigator unchanged, as it is for
                    // OpenDetail.
                    historyNavigator.openLink(requireContext(), effect.payload)
                }

                is HistoryDibsEffect.OpenDetail -> {
                    historyNavigator.openDetail(requireContext(), effect.payload)
                }

                is HistoryDibsEffect.ScrollToTop -> {
                    requireBinding().recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        with(requireBinding().recyclerView) {
            adapter = this@HistoryDibsMovieFragment.adapter
            // The initial column count comes from getSpanCount; later changes go through
            // refreshGridLayout.
            gridLayoutManager = GridLayoutManager(requireContext(), getSpanCount())
            layoutManager = gridLayoutManager
            // With no item animator, submitList and selection updates redraw items without change
            // animations.
            itemAnimator = null
            addItemDecoration(GridSpacingDecoration(requireContext(), 1, 20f))
            addOnScrollListener(createScrollListener())
        }
    }

    private fun refreshGridLayout() {
        // The new span count is applied to the same GridLayoutManager instance created in
        // setupRecyclerView.
        gridLayoutManager.spanCount = getSpanCount()
        val recyclerView = requireBinding().recyclerView
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
    }

    private fun showEmptyState() {
        val binding = requireBinding()
        binding.contentLayout.visibility = View.GONE
        binding.emptyState.root.visibility = View.VISIBLE

        with(binding.emptyState) {
            titleText.setText(R.string.dibs_empty_title)
            messageText.setText(R.string.dibs_empty_message)
            buttonText.setText(R.string.home_label)
            // The listener is set again each time the empty state is shown. It only sends
            // EmptyAction.
            button.setOnClickListener {
                viewModel.sendEvent(HistoryDibsEvent.EmptyAction)
            }
        }
    }

    private fun showContentState() {
        val binding = requireBinding()
        binding.contentLayout.visibility = View.VISIBLE
        binding.emptyState.root.visibility = View.GONE
    }

    private fun bindClickListeners() {
        with(requireBinding()) {
            toggleButton.setOnClickListener { toggleEditMode() }
            secondaryButton.setOnClickListener { toggleEditMode() }
            bulkActionButton.setOnClickListener {
                viewModel.sendEvent(HistoryDibsEvent.BulkAction)
            }
        }
    }

    private fun toggleEditMode() {
        viewModel.sendEvent(HistoryDibsEvent.ToggleEdit)
    }

    /**
     * Dialogs are shown on childFragmentManager in observeEvents, so this reaches every dialog the
     * fragment has open.
     */
    private fun notifyChildFragments() {
        childFragmentManager
            .fragments
            .filterIsInstance<TdsDialogFragment>()
            .forEach { it.onParentPause() }
    }

    fun setBackHandlerEnabled(enabled: Boolean) {
        backHandler.enabled = enabled
    }

    private fun setupBackHandler() {
        registerBackHandler(activity, lifecycle) {
            // Back only leaves edit mode; when edit mode is off, the callback does nothing.
            if (viewModel.editMode().value) {
                toggleEditMode()
            }
        }
    }

    fun registerBackHandler(
        activity: FragmentActivity?,
        lifecycle: Lifecycle,
        onBackPressed: () -> Unit
    ) {
        // The callback is bound to the given lifecycle and activity through BackPressHandler.
        backHandler.addCallback(activity, lifecycle, onBackPressed)
    }

    private fun requireBinding(): HistoryDibsMovieBinding = binding!!

    private fun createScrollListener(): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The position check runs only when no page is in flight and the list state reports
            // that more items can be loaded.
            if (loadingMore.not() && viewModel.listState().value.canLoadMore) {
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = adapter.itemCount

                // Loads when the last visible position is within three of the end. For example,
                // with 30 items the threshold is 27, so a last visible position of 27, 28 or 29
                // sends LoadMore.
                if (lastVisibleItem >= totalItemCount - 3) {
                    loadingMore = true
                    viewModel.sendEvent(HistoryDibsEvent.LoadMore)
                }
            }
        }
    }

    private fun getSpanCount(): Int {
        return when {
            // A phone layout gets 3 columns. A tablet on a large screen gets 6 columns at a width
            // of at least 1280 and 4 below it. Any other tablet gets 4.
            !historyNavigator.isTabletLayout(requireContext()) -> 3
            historyNavigator.isLargeScreen(requireActivity()) -> {
                if (historyNavigator.screenWidth(activity) >= 1280) 6 else 4
            }

            else -> 4
        }
    }

    /**
     * Each item click is forwarded as ItemSelected; the view model decides whether it selects the
     * item or opens it.
     */
    private fun createAdapter(): DibsMovieAdapter = DibsMovieAdapter { item ->
        onItemSelected(item)
    }

    private fun onItemSelected(item: WishHistoryItem) {
        viewModel.sendEvent(HistoryDibsEvent.ItemSelected(item))
    }

    companion object

}
