/*
 * Shows a grid of profiles in a RecyclerView laid out by a flexbox manager, with a centered
 * spinner drawn above it while a load runs. loadProfiles fetches the list, keeps it in a state
 * flow and submits it to the adapter. When the list is addable, a trailing null entry is appended
 * for the add slot. Adapter clicks and loadProfile both end in a listener's onProfileSelected
 * call, which gets the profile, whether the add slot exists and the profile's index. Loads run on
 * the main dispatcher under a Job that is cancelled on detach and replaced on the next attach.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile.view.grid

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import aa0.ProfileListAdapter
import ba0.ProfileGridItemDecoration

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace

import dagger.hilt.android.AndroidEntryPoint

import unnamed.AppPreference as AppConfig
import unnamed.Profile
import jo.ProfileList

import ea0.ProfileGridListener
import ga0.ProfileGridMode

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.cj.cjhv.gs.tving.CNApplication
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener

import pa0.showToast

import unnamed.ApiResult

import so.GetProfileListUseCase
import so.GetProfileUseCase

@AndroidEntryPoint
class ProfileGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), MultiWindowListener, CoroutineScope {

    @Inject
    lateinit var getProfileUseCase: GetProfileUseCase

    @Inject
    lateinit var getProfileListUseCase: GetProfileListUseCase

    /**
     * Starts as SELECTION and is handed to the adapter read-only through profileMode.
     */
    private val mode = MutableStateFlow(ProfileGridMode.SELECTION)
    val profileMode: StateFlow<ProfileGridMode> = mode.asStateFlow()
    private val mutableProfileListVo = MutableStateFlow<ProfileList?>(null)
    val profileListVo: StateFlow<ProfileList?> = mutableProfileListVo.asStateFlow()
    /**
     * The listener is read when each event fires, so one set after a load starts still receives
     * that load's callbacks.
     */
    private val eventListener = MutableStateFlow<ProfileGridListener?>(null)

    /**
     * Null before any successful load and when the loaded list is empty.
     */
    val firstProfile: Profile? get() = profileListVo.value?.profiles?.firstOrNull()

    /**
     * Looks only at decoration index 0, where profileListView adds the grid decoration; any other
     * type there is skipped.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        (profileListView.getItemDecorationAt(0) as? ProfileGridItemDecoration)?.refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A cancelled Job cannot start new children, so a fresh one is needed before loads can run
        // after reattachment.
        if (coroutineJob.isCancelled) coroutineJob = Job()
    }

    override fun onDetachedFromWindow() {
        // Cancelling can stop a load before it hides the spinner, so the spinner is hidden here.
        coroutineJob.cancel()
        progressBar.visibility = View.GONE
        super.onDetachedFromWindow()
    }

    private val manager by lazy {
        FlexboxLayoutManager(context, FlexDirection.ROW).apply {
            // flexbox layout options
            S2(1)
            T2(2)
            Q2(0)
        }
    }

    private val preference: AppConfig by lazy { CNApplication.getPreference() }
    private var coroutineJob: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob

    private val listAdapter: ProfileListAdapter by lazy {
        // onSelectedProfile is passed to the adapter as its selection callback.
        ProfileListAdapter(profileMode, preference, ::onSelectedProfile)
    }

    private val profileListView: RecyclerView by lazy {
        RecyclerView(context).apply {
            adapter = listAdapter
            layoutManager = this@ProfileGridView.manager
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            setHasFixedSize(true)
            addItemDecoration(ProfileGridItemDecoration())
        }
    }

    private val progressBar: ProgressBar by lazy {
        ProgressBar(context, null, android.R.attr.progressBarStyleLarge).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER
            }
            indeterminateTintList = context.getColorStateList(R.color.progress_indeterminate_tint)
            visibility = View.GONE
        }
    }

    /**
     * False until a successful load sets the list.
     */
    private val hasAddButton: Boolean
        get() = profileListVo.value?.isAddable ?: false

    init {
        // The spinner is added after the list, so it draws on top of the grid.
        super.addView(profileListView)
        super.addView(progressBar)
    }

    fun setEventListener(eventListener: ProfileGridListener?) {
        this.eventListener.value = eventListener
    }

    fun setMode(mode: ProfileGridMode) {
        this.mode.value = mode
    }

    fun onSelectedProfile(profile: Profile?) {
        // Matches by id; a null profile matches the trailing add entry. With [A, B, null], picking
        // B gives 1, while an unmatched id falls back to 0.
        val index = listAdapter.currentList
            .indexOfFirst { p -> p?.id == profile?.id }
            .let { if (it >= 0) it else 0 }
        eventListener.value?.onProfileSelected(profile, hasAddButton, index)
    }

    fun loadProfiles() {
        progressBar.visibility = View.VISIBLE
        launch(coroutineContext) {
            when (val response = getProfileListUseCase()) {
                is ApiResult.Success -> {
                    val result = response.data
                    // For example, two profiles with isAddable true give [p1, p2, null], three
                    // adapter items.
                    val adapterList = result.profiles + if (result.isAddable) listOf(null) else emptyList()
                    mutableProfileListVo.value = response.data
                    listAdapter.submitList(adapterList)
                    progressBar.visibility = View.GONE
                    // The flag is false on success and true on failure.
                    eventListener.value?.onProfileListLoaded(false)
                }

                is ApiResult.Error -> {
                    TvingLog.e(response.throwable.getStringPrintStackTrace())
                    progressBar.visibility = View.GONE
                    eventListener.value?.onProfileListLoaded(true)
                }
            }
        }
    }

    fun loadProfile(profileId: String?, eventListener: ProfileGridListener?) {
        // A null or empty id returns at once, with no spinner, toast or callback.
        if (profileId.isNullOrEmpty()) {
            return
        }

        progressBar.visibility = View.VISIBLE
        launch(coroutineContext) {
            try {
                // Failures come back as exceptions here, not as an ApiResult, and are handled by
                // the catch below.
                val profile = getProfileUseCase(profileId)
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    // Gives -1 when the profile is missing from a loaded list and 0 only when
                    // nothing is loaded. onSelectedProfile clamps a missing index to 0 instead.
                    val index = profileListVo.value?.profiles?.indexOfFirst { p -> p.id == profile.id } ?: 0
                    // An explicit listener takes precedence; otherwise onSelectedProfile
                    // recomputes the index from the adapter's list and notifies the stored
                    // listener.
                    if (null != eventListener) eventListener.onProfileSelected(profile, hasAddButton, index)
                    else onSelectedProfile(profile)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    TvingLog.e(e.getStringPrintStackTrace())
                    progressBar.visibility = View.GONE
                    // On failure the user sees a toast, and no listener is notified.
                    context.showToast(R.string.profile_message_failed_get_profile_info)
                }
            }
        }
    }
}
