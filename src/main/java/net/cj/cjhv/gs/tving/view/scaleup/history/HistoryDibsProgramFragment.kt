/*
 * Shows a grid of dibbed programs in a history screen, with HistoryDibsViewModel driving it. Taps,
 * scrolling and lifecycle callbacks become HistoryDibsAction dispatches. Coroutines collect the
 * view model's flows for progress, program list, edit mode, selected ids and one-shot events, and
 * these update views, open dialogs or send broadcasts. The binding exists only between
 * onCreateView and onDestroyView. A local broadcast receiver is live between onStart and onStop
 * and triggers a refresh; if the fragment is hidden, pendingRefresh defers that refresh until it
 * is shown again.
 */
package net.cj.cjhv.gs.tving.view.scaleup.history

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
import bd0.DeviceInfoUtil
import unnamed.HistoryDibsViewModel
import c50.FragmentScopeUtil
import net.cj.cjhv.gs.tving.view.scaleup.common.GridSpacingDecoration
import ee0.ToastUtil
import unnamed.HistoryDibsProgramBinding
import f00.HistoryDibsAction
import unnamed.HistoryDibsEvent
import unnamed.BaseFragment
import unnamed.ToastMessage
import je0.HistoryDibsAdapter
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import sy.DialogCallback
import sy.DialogConfirmCallback
import sy.DialogHelper
import sy.DialogInput
import yo.BackPressHelper
import zy.TopAwareFragment

class HistoryDibsProgramFragment : BaseFragment(), TopAwareFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; read it through requireBinding, which
     * throws outside that window.
     */
    private var binding: HistoryDibsProgramBinding? = null

    private val viewModel by viewModels<HistoryDibsViewModel>()

    /**
     * Its isEnabled flag follows edit mode through applyEditMode, so the registered back handler
     * is tied to editing.
     */
    private val backPressHelper = BackPressHelper()
    /**
     * Set when the scroll listener asks for the next page and cleared on every program list
     * emission, so repeated scroll events send one LoadNextPage per emission.
     */
    private var loadingMore = false
    /**
     * Set when a refresh broadcast arrives while the fragment is hidden; onHiddenChanged consumes
     * it once the fragment becomes visible.
     */
    private var pendingRefresh = false

    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * The fragment instance keeps this single adapter across view recreation; setupRecyclerView
     * attaches it again to each new RecyclerView.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Listens for the dib-state-changed action registered in onStart.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshIfVisible()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = HistoryDibsProgramBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupBackPress()
        launchObservers()
    }

    override fun onDestroyView() {
        // Runs before binding is cleared, because requireBinding would throw once binding is null.
        requireBinding().recyclerView.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Acts only on becoming visible with a deferred refresh; the flag is then reset so the
        // refresh runs once.
        if (!hidden && pendingRefresh) {
            refreshIfVisible()
            pendingRefresh = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing while editing dispatches ExitEdit, so editing does not carry over past a pause.
        if (viewModel.editMode.value) {
            viewModel.dispatch(HistoryDibsAction.ExitEdit)
        }
        // Every DialogHelper among the child fragments is told that the host paused.
        notifyChildFragments()
    }

    override fun onStart() {
        super.onStart()
        // With no attached context nothing is registered; onStop's unregister is guarded the same
        // way.
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                refreshReceiver,
                IntentFilter("net.cj.cjhv.gs.tving.ACTION_PROGRAM_DIB_STATE_CHANGED"),
            )
        }
    }

    override fun onStop() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver)
        }
        super.onStop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation or width may have changed, and getSpanCount depends on both.
        updateSpanCount()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        updateSpanCount()
    }

    override fun onTabReselected() {
        viewModel.dispatch(HistoryDibsAction.RefreshRequested)
    }

    override fun isScrolledToTop(): Boolean {
        // Direction -1 checks upward scrolling, so true means the list is already at its top.
        return !requireBinding().recyclerView.canScrollVertically(-1)
    }

    private fun setupViews() {
        setupRecyclerView()
        bindClickListeners()
    }

    private fun setupBackPress() {
        // The handler does nothing unless edit mode is on.
        registerBackHandler(activity, lifecycle) {
            if (viewModel.editMode.value) {
                exitEditMode()
            }
        }
    }

    private fun bindClickListeners() {
        requireBinding().run {
            editMode.setOnClickListener { exitEditMode() }
            // Both the edit-mode view and the done button leave edit mode the same way.
            doneButton.setOnClickListener {
                exitEditMode()
            }
            editButton.setOnClickListener {
                viewModel.dispatch(HistoryDibsAction.StartEdit)
            }
        }
    }

    private fun setupRecyclerView() {
        val adapter = requireAdapter()
        requireBinding().recyclerView.run {
            this.adapter = adapter
            // Kept in gridLayoutManager so updateSpanCount can later change the column count on
            // the same instance.
            layoutManager = GridLayoutManager(
                requireContext(),
                getSpanCount(),
            ).also {
                gridLayoutManager = it
            }

            itemAnimator = null
            k(
                GridSpacingDecoration(
                    context = requireContext(),
                    spanCount = 1,
                    spacingDp = 20f,
                ),
            )

            o(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Skips while a page request is outstanding or when uiState reports no
                        // further page.
                        if (loadingMore || !viewModel.uiState.value.hasNext) return

                        // The cast holds because GridLayoutManager, set above, extends
                        // LinearLayoutManager.
                        val lastVisible = (recyclerView.layoutManager as LinearLayoutManager)
                            .n2()

                        // Request the next page once the list is close to its end
                        if (lastVisible >= adapter.itemCount - 3) {
                            // With 30 items, the request fires once index 27 or later is the last
                            // visible one; loadingMore then blocks repeats until the list emits
                            // again.
                            loadingMore = true
                            viewModel.dispatch(HistoryDibsAction.LoadNextPage)
                        }
                    }
                },
            )
        }
    }

    private fun showContents() {
        requireBinding().run {
            contentsLayout.visibility = View.VISIBLE
            emptyState.root.visibility = View.GONE
        }
    }

    private fun showEmptyState() {
        requireBinding().run {
            contentsLayout.visibility = View.GONE
            emptyState.root.visibility = View.VISIBLE
            emptyState.run {
                titleText.setText(R.string.scaleup_history_program_no_data_title)
                messageText.setText(R.string.scaleup_history_program_no_data_message)
                buttonText.setText(R.string.scaleup_history_no_data_btn_message)

                // The empty-state button hands control to the view model through EmptyButton.
                actionButton.setOnClickListener {
                    viewModel.dispatch(HistoryDibsAction.EmptyButton)
                }
            }
        }
    }

    private fun exitEditMode() {
        viewModel.dispatch(HistoryDibsAction.ExitEdit)
    }

    private fun getSpanCount(): Int {
        // Phones get 3 columns. Tablets get 6 in landscape when the screen width is at least 1280,
        // otherwise 4. For example, a landscape tablet 1200 wide gets 4.
        return when {
            !DeviceInfoUtil.isTablet(requireContext()) -> 3
            DeviceInfoUtil.isLandscape(requireActivity()) && DeviceInfoUtil.getScreenWidth(activity) >= 1280 -> 6
            else -> 4
        }
    }

    /**
     * Requires setupRecyclerView to have run first, since gridLayoutManager is lateinit and
     * reading it earlier throws.
     */
    private fun updateSpanCount() {
        gridLayoutManager.q3(getSpanCount())
        requireBinding().recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = requireAdapter()
        }
    }

    private fun launchObservers() {
        // Each flow gets its own coroutine, so a collector that suspends does not hold up the
        // others.
        FragmentScopeUtil.launchWithLifecycle(this) {
            launch { observeProgressBar() }
            launch { observeProgramList() }
            launch { observeEditMode() }
            launch { observeSelection() }
            launch { observeEvents() }
        }
    }

    private suspend fun observeProgressBar() {
        viewModel.progressVisible.collect { visible ->
            requireBinding().progressBar.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }

    private suspend fun observeProgramList() {
        viewModel.programList.collect { programList ->
            loadingMore = false
            requireAdapter().submitList(programList)

            // The empty state appears only for a non-null empty list while isEnd is false. A null
            // list, a non-empty list or isEnd being true all show the contents layout.
            if (programList != null && programList.isEmpty() && !viewModel.uiState.value.isEnd) {
                showEmptyState()
            } else {
                showContents()
            }
        }
    }

    private suspend fun observeEditMode() {
        viewModel.editMode.collect { isEdit ->
            requireBinding().run {
                editLayout.visibility = if (isEdit) View.VISIBLE else View.GONE
                editMode.visibility = if (isEdit) View.GONE else View.VISIBLE
            }

            // The adapter and the back handler both follow the same edit flag.
            requireAdapter().setEditMode(isEdit)
            applyEditMode(isEdit)
        }
    }

    private suspend fun observeSelection() {
        // Selection is kept in the view model; the adapter only receives the current id set.
        viewModel.selectedIds.collect { ids ->
            requireAdapter().setSelectedIds(ids)
        }
    }

    private suspend fun observeEvents() {
        viewModel.events.collect { event ->
            when (event) {

                is HistoryDibsEvent.ShowDeleteConfirm -> {
                    // Informational only: the callback is empty and nothing is dispatched.
                    DialogHelper.create(
                        message = getString(R.string.historyprogram_msgboxselectdelete),
                        listener = DialogCallback {},
                    ).show(childFragmentManager)
                }

                is HistoryDibsEvent.ShowDeleteQuery -> {
                    // This is the one dialog whose confirmation dispatches DeleteConfirmed to the
                    // view model.
                    DialogHelper.create(
                        message = getString(R.string.historyprogram_msgboxselectdeletequery),
                        input = DialogInput(),
                        listener = DialogConfirmCallback {
                            viewModel.dispatch(HistoryDibsAction.DeleteConfirmed)
                        },
                    ).show(childFragmentManager)
                }

                is HistoryDibsEvent.ShowDeleteFail -> {
                    DialogHelper.create(
                        message = getString(R.string.historyprogram_msgboxdeletefail),
                        listener = DialogCallback {},
                    ).show(childFragmentManager)
                }

                is HistoryDibsEvent.ShowToast -> {
                    ToastUtil.showToast(
                        requireContext(),
                        ToastMessage(event.message).build(),
                    )
                }

                is HistoryDibsEvent.ShowSnack -> {
                    ToastUtil.showSnackbar(
                        requireContext(),
                        event.message,
                        null,
                        null,
                    )
                }

                is HistoryDibsEvent.ProgramDibDeleted -> {
                    // Other local receivers get the deleted codes under extra_program_codes;
                    // nothing is sent if the fragment has no context.
                    context?.let {
                        LocalBroadcastManager.getInstance(it)
                            .sendBroadcast(
                                Intent("net.cj.cjhv.gs.tving.ACTION_PROGRAM_DIB_DELETED")
                                    .putExtra(
                                        "extra_program_codes",
                                        event.codes,
                                    ),
                            )
                    }
                }

                is HistoryDibsEvent.ScrollToTop -> {
                    requireBinding().recyclerView.u1(0)
                }
            }
        }
    }

    private fun createAdapter(): HistoryDibsAdapter {
        // Item taps carry no logic here; each is forwarded as ItemClicked for the view model to
        // handle.
        return HistoryDibsAdapter { item ->
            viewModel.dispatch(HistoryDibsAction.ItemClicked(item))
        }
    }

    private fun requireAdapter(): HistoryDibsAdapter = adapter

    private fun refreshIfVisible() {
        // Broadcasts that arrive while the fragment is not added are dropped, not deferred.
        if (!isAdded) return

        if (isHidden) {
            pendingRefresh = true
        } else {
            // Jumps to the top before refreshing, so the reloaded first page is in view.
            requireBinding().recyclerView.scrollToPosition(0)
            viewModel.dispatch(HistoryDibsAction.Refresh)
        }
    }

    private fun notifyChildFragments() {
        childFragmentManager.fragments.forEach {
            if (it is DialogHelper) {
                it.onFragmentPaused()
            }
        }
    }

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): HistoryDibsProgramBinding = binding!!

    fun registerBackHandler(
        activity: FragmentActivity?,
        lifecycle: Lifecycle,
        onBackPressed: () -> Unit,
    ) {
        // Delegates to backPressHelper together with the given activity and lifecycle.
        backPressHelper.register(activity, lifecycle, onBackPressed)
    }

    fun applyEditMode(enable: Boolean) {
        // Called from observeEditMode on each edit-mode change.
        backPressHelper.isEnabled = enable
    }

    companion object
}
