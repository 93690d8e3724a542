/*
 * Shows a paged grid of WishHistoryItem entries backed by HistoryDibsViewModel. User input goes to
 * the view model as DibsAction dispatches, and startCollectors renders its flows: programs,
 * loading state, edit mode, the dib set and one-shot ProgramEvents. Edit mode drives the edit bar,
 * the adapter and the back-press handler together, and it is switched off on pause. The column
 * count is recomputed on configuration changes and on every screen-state emission. A local
 * broadcast received while started scrolls to the top and refreshes, deferred until shown if the
 * fragment is hidden, and deletions are broadcast out with the deleted codes.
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
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BackPressHandler
import unnamed.BaseFragment
import net.cj.cjhv.gs.tving.R
import unnamed.DibsAction
import unnamed.HistoryDibsProgramBinding
import unnamed.HistoryDibsViewModel
import unnamed.HistoryNavigator
import unnamed.Injector
import unnamed.ProgramAdapter
import unnamed.ProgramEvent
import unnamed.ScopeLauncher
import unnamed.ScreenStateProvider
import unnamed.TabFragment
import net.cj.cjhv.gs.tving.view.scaleup.common.SpacingItemDecoration
import unnamed.TdsDialogFragment
import unnamed.WishHistoryItem

class HistoryDibsProgramFragment : BaseFragment(), TabFragment {

    private var viewBinding: HistoryDibsProgramBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because viewBinding is null.
     */
    private val binding get() = viewBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = HistoryDibsProgramBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Inject
    lateinit var historyNavigator: HistoryNavigator

    @Inject
    lateinit var screenStateProvider: ScreenStateProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before setupViews, since calculateSpanCount reads historyNavigator
        // and the collectors read screenStateProvider.
        Injector.inject(this)

        setupViews()
        registerBackPress()
        startCollectors()
    }

    private fun setupViews() {
        setupRecyclerView()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding.editButton.setOnClickListener { dispatchToggleEdit() }
        binding.deleteButton.setOnClickListener { dispatchToggleEdit() }
        binding.filterButton.setOnClickListener { viewModel.dispatch(DibsAction.Filter) }
    }

    private lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Set when LoadMore is dispatched and cleared on the next programs emission, so repeated
     * scroll callbacks request only one page at a time.
     */
    private var loadingMore = false
    /**
     * Records a refresh requested while hidden; onHiddenChanged consumes it when the fragment is
     * shown again.
     */
    private var refreshPending = false

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter

        gridLayoutManager = GridLayoutManager(requireContext(),
            calculateSpanCount()
        )
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                1,
                20f
            )
        )

        binding.recyclerView.addOnScrollListener(createScrollListener())
    }

    /**
     * Used by onConfigurationChanged and each screen-state emission; it relies on
     * gridLayoutManager already being created by setupRecyclerView.
     */
    private fun updateGridSpan() {
        gridLayoutManager.spanCount = calculateSpanCount()
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
    }

    // Phones use 3 columns, tablets 4, and large tablets at least 1280 wide use 6.
    private fun calculateSpanCount(): Int {
        // The phone check runs first, so the large-screen checks apply only to tablets; a large
        // tablet 1200 wide still gets 4 columns.
        if (!historyNavigator.isTabletLayout(requireContext())) return 3
        if (!historyNavigator.isLargeScreen(requireActivity()) ||
            historyNavigator.screenWidth(activity) < 1280) return 4
        return MAX_COLUMNS
    }

    // Requests the next page once the last visible item is within three of the end.
    private fun createScrollListener() = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Skips while a page request is in flight or the view model reports no more pages.
            if (loadingMore) return
            if (!viewModel.pagingState.value.canLoadMore) return

            val totalItemCount = adapter.itemCount
            // The cast holds because GridLayoutManager extends LinearLayoutManager. With 30 items
            // the request fires once position 27 is visible (27 >= 30 - 3); with an empty list, -1
            // >= -3 also fires it.
            val lastVisible = (recyclerView.layoutManager!! as LinearLayoutManager).findLastVisibleItemPosition()

            if (lastVisible >= totalItemCount - 3) {
                loadingMore = true
                viewModel.dispatch(DibsAction.LoadMore)
            }
        }
    }

    private fun startCollectors() {
        // Each flow gets its own child coroutine, because collect suspends and would otherwise
        // block the collectors after it.
        ScopeLauncher.launch(this) {
            launch { collectLoadingState() }
            launch { collectPrograms() }
            launch { collectLoadingFlag() }
            launch { collectDibSet() }
            launch { collectEvents() }

            launch {
                // The emitted value is ignored; any screen-state change just recomputes the span
                // count.
                screenStateProvider.state.collectLatest {
                    updateGridSpan()
                }
            }
        }
    }

    private suspend fun collectLoadingState() {
        viewModel.loadingState.collect { isLoading ->
            binding.loadingIndicator.visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private suspend fun collectPrograms() {
        viewModel.programs.collect { items ->
            loadingMore = false
            adapter.submitList(items)

            // The error state appears only for a non-null empty list before paging has loaded; a
            // null list or an empty loaded list keeps the content visible.
            if (items != null && items.isEmpty() && !viewModel.pagingState.value.isLoaded) {
                showErrorState()
            } else {
                showContent()
            }
        }
    }

    private suspend fun collectDibSet() {
        viewModel.dibSet.collect { indices ->
            adapter.updateDibSet(indices)
        }
    }

    private suspend fun collectLoadingFlag() {
        viewModel.editMode.collect { editMode ->
            binding.editBar.visibility = if (editMode) View.VISIBLE else View.GONE
            binding.editButton.visibility = if (editMode) View.GONE else View.VISIBLE

            // The adapter and the back-press handler follow the same flag, so back-press handling
            // is switched on only while editing.
            adapter.setEditMode(editMode)
            setBackPressEnabled(editMode)
        }
    }

    private suspend fun collectEvents() {
        viewModel.events.collect { event ->
            when (event) {
                is ProgramEvent.ShowErrorDialog -> {
                    // The close button carries no action, so the dialog only informs.
                    TdsDialogFragment.create(
                        TdsDialogData(
                            primaryButtonAction = TdsDialogData.ButtonAction(
                                text = UiText.Res(R.string.close_button)
                            ),
                            title = TdsDialogData.Title(
                                text = getString(R.string.dialog_error_title)
                            )
                        )
                    ).show(childFragmentManager)
                }

                is ProgramEvent.ShowDeleteConfirm -> {
                    // Only the primary button dispatches ConfirmDelete; cancel just dismisses.
                    TdsDialogFragment.create(
                        TdsDialogData(
                            title = TdsDialogData.Title(
                                text = getString(R.string.delete_confirm_title)
                            ),
                            primaryButtonAction = TdsDialogData.ButtonAction(
                                text = UiText.Res(R.string.delete_confirm_button),
                                action = {
                                    viewModel.dispatch(DibsAction.ConfirmDelete)
                                }
                            ),
                            secondaryButtonAction = TdsDialogData.ButtonAction(
                                text = UiText.Res(R.string.cancel_button)
                            )
                        )
                    ).show(childFragmentManager)
                }

                is ProgramEvent.ShowRetryDialog -> {
                    TdsDialogFragment.create(
                        TdsDialogData(
                            primaryButtonAction = TdsDialogData.ButtonAction(
                                text = UiText.Res(R.string.close_button)
                            ),
                            title = TdsDialogData.Title(
                                text = getString(R.string.load_error_title)
                            )
                        )
                    ).show(childFragmentManager)
                }

                is ProgramEvent.NavigateToProgram -> {
                    historyNavigator.openProgram(requireContext(), event.programCode)
                }

                is ProgramEvent.NavigateToChannel -> {
                    historyNavigator.openChannel(requireContext(), event.channelCode)
                }

                is ProgramEvent.BroadcastDeleted -> {
                    // If the fragment is detached the context is null and the broadcast is
                    // skipped; receivers get the deleted codes under "extra_program_codes".
                    context?.let {
                        LocalBroadcastManager.getInstance(it).sendBroadcast(
                            Intent("com.ralromex.history.ACTION_PROGRAM_DIB_DELETED").apply {
                                putExtra("extra_program_codes", event.codes)
                            }
                        )
                    }
                }

                is ProgramEvent.ScrollToTop -> {
                    // This is the view model's answer to the ScrollToTop action dispatched from
                    // onTabReselected.
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    private fun showContent() {
        binding.contentContainer.visibility = View.VISIBLE
        binding.errorState.root.visibility = View.GONE
    }

    private fun showErrorState() {
        binding.contentContainer.visibility = View.GONE
        binding.errorState.root.visibility = View.VISIBLE

        binding.errorState.titleView.setText(R.string.error_title)
        binding.errorState.messageView.setText(R.string.error_message)
        binding.errorState.retryTextView.setText(R.string.retry_label)

        // The listener is reassigned each time the error state is shown, and Retry goes through
        // the view model.
        binding.errorState.retryButton.setOnClickListener {
            viewModel.dispatch(DibsAction.Retry)
        }
    }

    private fun dispatchToggleEdit() {
        viewModel.dispatch(DibsAction.ToggleEdit)
    }

    private fun setBackPressEnabled(enabled: Boolean) {
        backPressHandler.enabled = enabled
    }

    override fun onTabReselected() {
        viewModel.dispatch(DibsAction.ScrollToTop)
    }

    override fun isAtTop(): Boolean {
        // Returns true when the list cannot scroll up, which includes an empty list.
        return !binding.recyclerView.canScrollVertically(-1)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGridSpan()
    }

    override fun onPause() {
        super.onPause()
        // ToggleEdit flips the mode, so it is sent only when edit mode is on, leaving the screen
        // out of edit mode after a pause.
        if (viewModel.editMode.value) {
            viewModel.dispatch(DibsAction.ToggleEdit)
        }
        // Only child TdsDialogFragment instances are told about the pause.
        notifyChildFragments()
    }

    override fun onDestroyView() {
        // The adapter lives on the fragment and is reused across view recreations, so it is
        // detached from the dying RecyclerView first.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        viewBinding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The flag is cleared after the call; the fragment is visible by then, so
        // scrollToTopAndRefresh does not set it again.
        if (!hidden && refreshPending) {
            scrollToTopAndRefresh()
            refreshPending = false
        }
    }

    private fun scrollToTopAndRefresh() {
        // A request while not added is dropped, not deferred.
        if (!isAdded) return

        // While hidden, the scroll and refresh wait for onHiddenChanged.
        if (isHidden) {
            refreshPending = true
            return
        }

        binding.recyclerView.scrollToPosition(0)
        viewModel.dispatch(DibsAction.Refresh)
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            // The receiver is registered only between onStart and onStop, so state-change
            // broadcasts sent while stopped are missed.
            LocalBroadcastManager.getInstance(it).registerReceiver(
                refreshReceiver,
                IntentFilter("com.ralromex.history.ACTION_PROGRAM_DIB_STATE_CHANGED")
            )
        }
    }

    override fun onStop() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver)
        }
        super.onStop()
    }

    /**
     * Created on first use in setupRecyclerView; onItemClicked turns each click into an
     * ItemClicked action.
     */
    private val adapter: ProgramAdapter by lazy { createAdapter() }

    private fun createAdapter(): ProgramAdapter {
        return ProgramAdapter(::onItemClicked)
    }

    private fun onItemClicked(item: WishHistoryItem) {
        viewModel.dispatch(DibsAction.ItemClicked(item))
    }

    private fun notifyChildFragments() {
        childFragmentManager.fragments.forEach {
            if (it is TdsDialogFragment) it.onParentPause()
        }
    }

    private fun registerBackPress() {
        // The callback is bound to the fragment lifecycle and only leaves edit mode; outside edit
        // mode it does nothing.
        addBackPressCallback(activity, lifecycle) {
            if (viewModel.editMode.value) {
                dispatchToggleEdit()
            }
        }
    }

    private val backPressHandler = BackPressHandler()

    private fun addBackPressCallback(
        activity: FragmentActivity?,
        lifecycle: Lifecycle,
        onBackPressed: () -> Unit
    ) {
        backPressHandler.addCallback(activity, lifecycle, onBackPressed)
    }

    /**
     * Fragment-scoped, so its state and flows outlast view recreation and are collected again by
     * each new view.
     */
    private val viewModel: HistoryDibsViewModel by viewModels()

    /**
     * The intent contents are ignored; any matching broadcast triggers the scroll-to-top refresh
     * path.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            scrollToTopAndRefresh()
        }
    }

    companion object {
        private const val MAX_COLUMNS = 6
    }
}
