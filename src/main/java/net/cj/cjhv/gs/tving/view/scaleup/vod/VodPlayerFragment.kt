/*
 * Drives the detail panel under a VOD player: it turns a code from its arguments into an episode
 * lookup through ContentRequest, then binds the title, badges, program metadata, like button and
 * buy button into views cached in onCreateView. State comes from the activity-scoped
 * VodPlayerViewModel (selected tab, VodInfoState, shorts and clip lists, download-button
 * visibility, close events) through collectors that fill four tab containers with episode,
 * recommendation, shorts and clip views. A PlayerViewModel owned by the grandparent fragment sends
 * episode changes in and receives image, grade and sort data out. updateTabletLayout switches
 * between the tablet-landscape and other layouts and caches the last landscape and downloadable
 * values so that repeat calls do nothing. Fan registration and removal go through FanRequest and
 * are announced by a local broadcast, and the fragment listens for a deletion broadcast while it
 * is started.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import net.cj.cjhv.gs.tving.common.util.ViewUtils

import analytics.EventCodes
import unnamed.EventCollector
import analyticsevent.DetailEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import callback.ResponseListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ralromex.logger.TvingLog
import common.ContentTracker
import common.ScreenStateUtil
import common.TrackScreen
import common.TrackType
import detailevent.GetDetailContentEvent
import detailevent.GetDetailEvent
import detailevent.GetDetailLikeEvent
import detailevent.GetDetailShareContentEvent
import com.lantalia.media.download.Downloader
import unnamed.EventContent
import unnamed.SendEvent
import extensions.launchWithLifecycle
import feed.ClipFeed
import unnamed.ShortsItem
import grade.GradeUtil
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import login.CheckIsLoginUseCase
import navigation.PlayerLauncher
import navigation.ShareHelper
import navigation.ShortsLauncher
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo
import net.cj.cjhv.gs.tving.common.data.CNPickClipInfo
import net.cj.cjhv.gs.tving.common.data.CNVodInfo
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser
import net.cj.cjhv.gs.tving.view.scaleup.common.FixAppBarLayoutBehavior
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.player.VodPlayerRecommendView
import network.ContentRequest
import network.FanRequest
import offline.DownloadErrorHandler
import offline.DownloadHost
import offline.OfflinePlayer
import pip.PipHelper
import unnamed.PlayerViewModel
import unnamed.AppPreference as Preference
import unnamed.SaleStatus
import unnamed.DownloadRepository
import unnamed.ScreenStateProvider
import unnamed.DownloadSettings
import unnamed.PlayerSettings
import unnamed.Resource
import unnamed.ScreenState
import tab.VodTabType
import theme.TvingTheme
import util.DateUtil
import util.DimenUtil
import net.cj.cjhv.gs.tving.common.util.ImageLoader
import com.lantalia.mediaplayer.ResourceUtil
import util.ScreenUtil
import net.cj.cjhv.gs.tving.common.util.ViewUtil
import vodinfo.VodInfoState
import unnamed.VodPlayerViewModel
import vodtabs.ClipListView
import vodtabs.EpisodeListView
import vodtabs.ShortsListView

/**
 * The fragment is its own click listener so the four tab buttons share onClick; the tab views
 * themselves are rebuilt whenever a Content state or a layout change arrives.
 */
class VodPlayerFragment : BaseVodFragment(), View.OnClickListener {

    /**
     * Scoped to the activity, so every fragment in the same activity that requests this view model
     * sees the same content code, program code and selected tab.
     */
    private val vodViewModel: VodPlayerViewModel by activityViewModels()

    // Shared with the grand-parent fragment that hosts the player
    private val playerViewModel: PlayerViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    /**
     * These dependencies must be assigned before any collector, click handler or bind method that
     * reads them runs; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var preference: Preference
    lateinit var screenStateProvider: ScreenStateProvider
    lateinit var sendEvent: SendEvent
    lateinit var playerSettings: PlayerSettings
    lateinit var downloadRepository: DownloadRepository
    lateinit var downloadSettings: DownloadSettings
    lateinit var downloader: Downloader
    lateinit var eventCollector: EventCollector
    lateinit var getDetailContentEvent: GetDetailContentEvent
    lateinit var getDetailLikeEvent: GetDetailLikeEvent
    lateinit var getDetailShareContentEvent: GetDetailShareContentEvent
    lateinit var getDetailEvent: GetDetailEvent
    lateinit var checkIsLoginUseCase: CheckIsLoginUseCase

    /**
     * Held from onCreateView until onDestroyView; PickClipCallback checks it for null to tell
     * whether the view still exists.
     */
    private var rootView: View? = null
    /**
     * Last emitted clip and shorts lists, kept so that freshly built ClipListView and
     * ShortsListView instances can be filled at once instead of waiting for the next emission.
     */
    private var clipList: List<ClipFeed.Clip> = emptyList()
    private var shortsList: List<ShortsItem> = emptyList()
    /**
     * Last successfully parsed episode info; it stays null until loadEpisodeDetail succeeds, and
     * every bind method reads it with safe calls, so an early bind shows empty or null values.
     */
    private var contentInfo: CNVodInfo? = null
    private var appBarLayout: AppBarLayout? = null
    private var coordinatorLayout: CoordinatorLayout? = null
    private var episodeView: EpisodeListView? = null
    private var recommendView: VodPlayerRecommendView? = null
    private var shortsView: ShortsListView? = null
    private var clipView: ClipListView? = null
    private var noneImageView: View? = null
    private var originalBadge: ImageView? = null
    private var exclusiveBadge: ImageView? = null
    private var titleText: TextView? = null
    private var descText: TextView? = null
    private var dateText: TextView? = null
    private var durationText: TextView? = null
    private var downloadButton: TextView? = null
    private var programArea: LinearLayout? = null
    private var programActor: TextView? = null
    private var programDesc: TextView? = null
    private var programArrow: ImageView? = null
    private var programThumbnail: ImageView? = null
    private var programTitle: TextView? = null
    private var programDirector: TextView? = null
    private var actorLayout: ViewGroup? = null
    private var creatorLayout: ViewGroup? = null
    private var programDate: TextView? = null
    private var buyButton: TextView? = null
    private var quickTagView: ImageView? = null
    private var gradeTagView: ImageView? = null
    private var toolbar: Toolbar? = null
    private var episodesButton: ViewGroup? = null
    private var recommendButton: ViewGroup? = null
    private var clipButton: ViewGroup? = null
    private var shortsButton: ViewGroup? = null
    private var episodesText: TextView? = null
    private var recommendText: TextView? = null
    private var clipText: TextView? = null
    private var shortsText: TextView? = null
    private var tabContents1: LinearLayout? = null
    private var tabContents2: LinearLayout? = null
    private var tabContents3: LinearLayout? = null
    private var tabContents4: LinearLayout? = null
    private var scrollContent1: NestedScrollView? = null
    private var scrollContent2: NestedScrollView? = null
    private var scrollContent3: NestedScrollView? = null
    private var scrollContent4: NestedScrollView? = null
    private var toast: Toast? = null
    /**
     * Last landscape and downloadable values applied by updateTabletLayout; both start null, so
     * the first comparison never matches and the first call with a toolbar present always applies
     * the layout.
     */
    private var tabletLandscape: Boolean? = null
    private var downloadableFlag: Boolean? = null

    /**
     * Set only when the argument code's type is 5; it is then passed as a program code to
     * setProgramCode and loadRecommendedVod, and the deletion receiver reacts only while it is
     * non-blank.
     */
    private var episodeCode: String? = null
    /**
     * The host activity when it implements DownloadHost, otherwise null; it is passed into each
     * new EpisodeListView and cleared in onDetach.
     */
    private var activityListener: DownloadHost? = null
    /**
     * Compose state delegate, so writing it from bindEpisodeUi, the fan responses or the deletion
     * receiver recomposes the like button.
     */
    private var isFanContent by mutableStateOf(false)
    /**
     * Holds the downloadable flag of the last Content state; it is the default isDownloadable for
     * updateTabletLayout calls made on screen-state and multi-window changes.
     */
    private var isLoading: Boolean = false

    companion object

    /**
     * Receives the media code of the first pick clip parsed by PickClipCallback.
     */
    private var pendingCode: String = ""
    private var isDownloadable: AtomicBoolean? = AtomicBoolean(false)
    private var pageIndex = 1

    /**
     * Reacts to the program deletion broadcast only when the fragment was opened with a program
     * code; it re-sends that code to the view model and clears the liked state when the extra's
     * text contains the code.
     */
    private val dibDeletedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Copied into a local val because episodeCode is a mutable property and the
            // null-or-blank check needs a stable value to smart-cast.
            val programCode = episodeCode
            if (!programCode.isNullOrBlank()) {
                val codes = intent.getStringExtra("extra_program_codes")
                // Runs whether or not the broadcast lists this program; only the liked state
                // depends on the match.
                vodViewModel.setProgramCode(programCode)
                if (codes != null && codes.contains(programCode)) {
                    isFanContent = false
                }
            }
        }
    }

    /**
     * Registered while the fragment is being constructed, as registerForActivityResult requires;
     * on RESULT_OK (-1) it restarts the player with this fragment's own arguments.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == -1) {
                PlayerLauncher.start(context, arguments)
            }
        }

    /**
     * Runs at construction, before any view exists; an early tab-selection emission finds every
     * view reference null and changes nothing.
     */
    init {
        lifecycleScope.launch {
            launchWithLifecycle {
                vodViewModel.getSelectedTab().collect { updateTabSelection(it) }
            }
        }

        launchWithLifecycle {
            screenStateProvider.getState().collect {
                updateTabletLayout()
            }
        }

        lifecycleScope.launch {
            // Collection is restarted each time the lifecycle reaches CREATED and cancelled when
            // it drops below, so VodInfoState is handled for the whole life of the fragment, not
            // just of its view.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                vodViewModel.getVodInfoState().collect { handleState(it) }
            }
        }
    }

    /**
     * The callback holds the fragment only through a WeakReference; this field is dropped in
     * onDestroyView.
     */
    private var pickClipCallback: PickClipCallback? = PickClipCallback(this)

    /**
     * Picks the entry path from the CODE argument: a type 1 code becomes the content code and is
     * loaded directly, a type 5 code becomes the program code and is first resolved to a content
     * code by loadRecommendedVod, and any other type closes the screen.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments
        if (args != null && args.containsKey("CODE")) {
            val code = args.getString("CODE")
            // Cleared first because the activity-scoped view model may still hold a code from an
            // earlier fragment; on the type 5 path it stays empty until the recommendation
            // response arrives.
            vodViewModel.setContentCode("")
            when (CNBaseContentInfo.getContentTypeByCode(code)) {
                1 -> vodViewModel.setContentCode(code)
                5 -> {
                    episodeCode = code
                    vodViewModel.setProgramCode(episodeCode)
                }
                else -> {
                    // Returning here skips every collector and observeUiState set up below.
                    onBackPressedFinish()
                    return
                }
            }

            // episodeCode is non-empty only after the type 5 branch, so for example a program code
            // goes to loadRecommendedVod → setContentCode → loadEpisodeDetail, while a content
            // code goes straight to loadEpisodeDetail.
            if (!TextUtils.isEmpty(episodeCode)) {
                loadRecommendedVod(episodeCode!!)
            } else {
                loadEpisodeDetail(vodViewModel.getContentCode())
            }

            // Each downloader event refreshes the episode list so its download states follow the
            // downloader; while episodeView is still null the refresh does nothing.
            launchWithLifecycle {
                downloader.getEvents().collectLatest { episodeView?.refresh() }
            }
            launchWithLifecycle { episodeView?.refresh() }
            launchWithLifecycle {
                // Caches each shorts list, hands it to the current view and hides the tab button
                // with GONE (8) when the list is empty, VISIBLE (0) otherwise; the clip collector
                // below does the same for clips.
                vodViewModel.getShortsState().collect { shorts ->
                    shortsList = shorts
                    shortsView?.setShorts(shorts)
                    shortsButton?.visibility = if (shorts.isEmpty()) 8 else 0
                }
            }
            launchWithLifecycle {
                vodViewModel.getClipState().collect { clips ->
                    clipList = clips
                    clipView?.setClip(clips)
                    clipButton?.visibility = if (clips.isEmpty()) 8 else 0
                }
            }
            // Every path that keeps the screen open starts on the main content tab.
            vodViewModel.selectTab(VodTabType.MAIN_CONTENT)
        } else {
            // Unlike the unknown-type branch, this branch does not return, so observeUiState and
            // the two collectors below still start.
            onBackPressedFinish()
        }

        observeUiState()

        // Bound to the view lifecycle and paused below STARTED, so download-button visibility
        // updates stop once the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vodViewModel.getDownloadButtonVisible().collect {
                    downloadButton?.visibility = if (it) 0 else 8
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A close event from the view model leaves the screen the same way a back press
                // does.
                vodViewModel.getCloseEvent().collect { onBackPressedFinish() }
            }
        }
    }

    /**
     * For request code 1018 with RESULT_OK (-1), reloads the detail of the current content code
     * and asks the shared player view model to refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1 && requestCode == 1018) {
            loadEpisodeDetail(vodViewModel.getContentCode())
            playerViewModel.refresh()
        }
    }

    /**
     * A host that does not implement DownloadHost leaves activityListener null, and
     * EpisodeListView then receives null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DownloadHost) {
            activityListener = context
        }
    }

    /**
     * Only changes the selected tab in the view model; the collector started in init applies the
     * visuals through updateTabSelection, and ids other than the four tab buttons are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.vodPlayerClipButton -> vodViewModel.selectTab(VodTabType.RELATED_CLIP)
            R.id.vodPlayerEpisodesButton -> vodViewModel.selectTab(VodTabType.MAIN_CONTENT)
            R.id.vodPlayerRecommendButton -> vodViewModel.selectTab(VodTabType.RELATED_CONTENT)
            R.id.vodPlayerShortsButton -> vodViewModel.selectTab(VodTabType.RELATED_SHORTS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false so the fragment manager attaches the returned view; the
        // container is used only for layout parameters.
        rootView = inflater.inflate(R.layout.scaleup_activity_vod_player, container, false)
        appBarLayout = rootView?.findViewById(R.id.app_bar)
        coordinatorLayout = rootView?.findViewById(R.id.coordinator_layout)
        toolbar = rootView?.findViewById(R.id.tool_bar)
        (appBarLayout?.layoutParams as CoordinatorLayout.LayoutParams).behavior = FixAppBarLayoutBehavior()
        scrollContent1 = rootView?.findViewById(R.id.scroll_view_content1)
        scrollContent2 = rootView?.findViewById(R.id.scroll_view_content2)
        scrollContent3 = rootView?.findViewById(R.id.scroll_view_content3)
        scrollContent4 = rootView?.findViewById(R.id.scroll_view_content4)
        episodesButton = rootView?.findViewById(R.id.vodPlayerEpisodesButton)
        recommendButton = rootView?.findViewById(R.id.vodPlayerRecommendButton)
        clipButton = rootView?.findViewById(R.id.vodPlayerClipButton)
        shortsButton = rootView?.findViewById(R.id.vodPlayerShortsButton)
        episodesText = rootView?.findViewById(R.id.vodPlayerEpisodesText)
        recommendText = rootView?.findViewById(R.id.vodPlayerRecommendText)
        clipText = rootView?.findViewById(R.id.vodPlayerClipText)
        shortsText = rootView?.findViewById(R.id.vodPlayerShortsText)
        tabContents1 = rootView?.findViewById(R.id.vodPlayerTabContents1)
        tabContents2 = rootView?.findViewById(R.id.vodPlayerTabContents2)
        tabContents3 = rootView?.findViewById(R.id.vodPlayerTabContents3)
        tabContents4 = rootView?.findViewById(R.id.vodPlayerTabContents4)
        noneImageView = rootView?.findViewById(R.id.vod_player_image_none)
        originalBadge = rootView?.findViewById(R.id.vod_player_image_original)
        exclusiveBadge = rootView?.findViewById(R.id.vod_player_image_only)
        titleText = rootView?.findViewById(R.id.vodPlayerTitleText)
        descText = rootView?.findViewById(R.id.vodPlayerDescText)
        dateText = rootView?.findViewById(R.id.vodPlayerDateText)
        durationText = rootView?.findViewById(R.id.vodPlayerDurationText)
        downloadButton = rootView?.findViewById(R.id.btnDownloadFilePlay)
        programArea = rootView?.findViewById(R.id.vodPlayerProgramArea)
        programActor = rootView?.findViewById(R.id.vodPlayerProgramActor)
        programDesc = rootView?.findViewById(R.id.vodPlayerProgramDesc)
        programArrow = rootView?.findViewById(R.id.vodPlayerProgramArrow)
        programThumbnail = rootView?.findViewById(R.id.vodPlayerProgramThumbnail)
        programTitle = rootView?.findViewById(R.id.vodPlayerProgramTitle)
        programDirector = rootView?.findViewById(R.id.vodPlayerProgramDirector)
        actorLayout = rootView?.findViewById(R.id.layout_vodplayer_actor)
        creatorLayout = rootView?.findViewById(R.id.layout_vodplayer_creator)
        programDate = rootView?.findViewById(R.id.vodPlayerProgramDate)
        buyButton = rootView?.findViewById(R.id.vodPlayerBuyButton)
        quickTagView = rootView?.findViewById(R.id.vodPlayerQuickTag)
        gradeTagView = rootView?.findViewById(R.id.vodPlayerGradeTag)
        return rootView
    }

    /**
     * Releases the episode and recommend views and drops the references, so later refresh,
     * loadMore and setShorts calls made through these fields do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isDownloadable?.set(false)
        isDownloadable = null
        rootView = null
        pickClipCallback = null
        // Released before nulling; once the field is null nothing else can release that instance.
        episodeView?.release()
        episodeView = null
        // The recommend view is released here as well.
        recommendView?.release()
        recommendView = null
        shortsView = null
        clipView = null
    }

    /**
     * Clears the host reference before the fragment loses its context.
     */
    override fun onDetach() {
        activityListener = null
        super.onDetach()
    }

    /**
     * PipHelper is told only about entering picture-in-picture, before the base class handles the
     * change; leaving it is passed straight to super.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        if (isInPictureInPictureMode) {
            PipHelper.onPipEntered(this)
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * The receiver is registered in onStart and unregistered in onStop, so deletion broadcasts
     * sent while the fragment is stopped are not delivered to it.
     */
    override fun onStart() {
        super.onStart()
        val ctx = context
        if (ctx != null) {
            LocalBroadcastManager.getInstance(ctx).registerReceiver(
                dibDeletedReceiver,
                IntentFilter("net.cj.cjhv.gs.tving.ACTION_PROGRAM_DIB_DELETED")
            )
        }
    }

    override fun onStop() {
        val ctx = context
        if (ctx != null) {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(dibDeletedReceiver)
        }
        super.onStop()
    }

    /**
     * Delegates to the activity's back handling; when the fragment is detached activity is null
     * and nothing happens.
     */
    override fun onBackPressedFinish() {
        activity?.onBackPressed()
    }

    /**
     * Passes the mode to every child view, then re-runs updateTabletLayout with its defaults,
     * which returns early unless the landscape or downloadable value changed.
     */
    override fun onMultiWindowModeUpdated(isInMultiWindowMode: Boolean) {
        episodeView?.setMultiWindowMode(isInMultiWindowMode)
        recommendView?.setMultiWindowMode(isInMultiWindowMode)
        shortsView?.updateLayoutMode(isLargeScreenState(), isFullScreenState())
        clipView?.updateLayoutMode(isLargeScreenState(), isFullScreenState())
        updateTabletLayout()
    }

    /**
     * These helpers read the current value of the screen-state flow, so each call reflects the
     * state at that moment.
     */
    private fun isFullScreenState() =
        screenStateProvider.getState().value.layout == ScreenState.Layout.Full

    private fun isLandscapeLayout() =
        ScreenStateUtil.isTabletLandscape(screenStateProvider.getState().value)

    private fun isLargeScreenState() = screenStateProvider.getState().value.isLargeScreen

    /**
     * Logs the failure, then hands it to DownloadErrorHandler together with this fragment, the
     * downloader and the event collector.
     */
    private fun handleError(
        throwable: Throwable,
        mediaCode: String?,
        eventContent: EventContent?
    ) {
        TvingLog.w(throwable.toString())
        DownloadErrorHandler.handleError(this, throwable, mediaCode, downloader, eventCollector, eventContent)
    }

    /**
     * The intent carries no extras, so receivers learn only that a fan state changed.
     */
    private fun sendDibStateBroadcast() {
        val ctx = context
        if (ctx != null) {
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(
                Intent("net.cj.cjhv.gs.tving.ACTION_PROGRAM_DIB_STATE_CHANGED")
            )
        }
    }

    /**
     * Plays the resolved media code offline; nothing happens when the fragment is detached.
     */
    private fun openMediaCode(mediaCode: String) {
        activity?.let {
            OfflinePlayer.play(it, mediaCode)
        }
    }

    /**
     * Each episode change reported by the shared player view model reloads this panel's detail for
     * that code, only while the view is at least STARTED.
     */
    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                playerViewModel.getEpisodeChanged().collect { loadEpisodeDetail(it) }
            }
        }
    }

    /**
     * Picks the title by priority: the display title, then program name plus frequency, then the
     * episode name, else "". Example: empty display title, program name "Show" and frequency 12
     * give "Show 12" followed by the vodplayer_frequency string; frequency 0 with episode name
     * "Pilot" gives "Pilot".
     */
    private fun buildDisplayTitle(): String {
        var title = ""
        contentInfo?.let { info ->
            val displayTitle = info.getDisplayTitle()
            when {
                !displayTitle.isNullOrEmpty() -> {
                    title = info.getDisplayTitle()
                }
                !info.getProgramName().isNullOrEmpty() &&
                    info.getFrequency() > 0 -> {
                    title = info.getProgramName() + " " + info.getFrequency() +
                        getString(R.string.vodplayer_frequency)
                }
                !info.getEpisodeName().isNullOrEmpty() -> {
                    title = info.getEpisodeName()
                }
            }
        }
        return title
    }

    /**
     * A Success resource must carry a String media code, which is played offline; Error goes to
     * handleError with the given code and event content, and Loading is ignored.
     */
    private fun handleResource(
        resource: Resource<*>,
        mediaCode: String?,
        eventContent: EventContent?
    ) {
        when (resource) {
            is Resource.Success -> openMediaCode(resource.data as String)
            is Resource.Error -> handleError(resource.throwable, mediaCode, eventContent)
            is Resource.Loading -> Unit
        }
    }

    /**
     * Loading and Idle leave the current UI in place; Content stores its downloadable flag in
     * isLoading before rebuilding everything, and Product only updates the buy button.
     */
    private fun handleState(state: VodInfoState) {
        when (state) {
            is VodInfoState.Loading, is VodInfoState.Idle -> Unit
            is VodInfoState.Content -> {
                isLoading = state.isDownloadable
                refreshAllUi(state.isDownloadable)
            }
            is VodInfoState.Product -> updateProductInfo(
                state.isFreeEpisode,
                state.isAppleContent,
                state.isAvailableMembership,
                state.saleStatus
            )
        }
    }

    /**
     * Sets the buy button from the product state and two preference values read on every call; the
     * debug log prints every input so the chosen branch can be traced.
     */
    private fun updateProductInfo(
        isFreeEpisode: Boolean,
        isAppleContent: Boolean,
        isAvailableMembership: Boolean,
        saleStatus: SaleStatus
    ) {
        val isUpgradeDisplay = preference.getBoolean("ISUPGRADE_DISP_YN", false)
        val packageId = preference.getLong("BILLING_PACKAGE_ID", -1L)
        TvingLog.d(
            "setProductInfo: isAvailableMembership=$isAvailableMembership, " +
                "isFree=$isFreeEpisode, isApple=$isAppleContent, " +
                "isUpgradeDisplay=$isUpgradeDisplay, saleStatus=$saleStatus, " +
                "packageId=$packageId"
        )

        // An available membership or a free episode hides the button and skips the sale checks
        // entirely.
        if (isAvailableMembership || isFreeEpisode) {
            setBuyButtonVisibility(8)
            return
        }

        when {
            // The button stays visible but disabled, so no click listener, including one set by an
            // earlier call, fires.
            saleStatus is SaleStatus.NotForSale -> {
                buyButton?.setText(R.string.movieplayermovieinfo_purchase)
                buyButton?.isEnabled = false
                setBuyButtonVisibility(0)
            }
            (packageId != -1L && isAppleContent) || isUpgradeDisplay -> {
                // Reached when a package id is stored (anything but the -1 default) and the
                // content is Apple content, or when the upgrade-display preference is true; for
                // example packageId -1 with isAppleContent true and the preference false falls to
                // the else branch.
                buyButton?.setText(R.string.vodplayer_upgradeavodbuybtn)
                buyButton?.isEnabled = true
                setBuyButtonVisibility(0)
                buyButton?.setOnClickListener { onBuyUpgradeClicked(it) }
            }
            else -> {
                // Any other for-sale case; like the upgrade branch it re-enables the button and
                // replaces its click listener.
                buyButton?.setText(R.string.vodplayer_upgradenaverbuybtn)
                buyButton?.isEnabled = true
                setBuyButtonVisibility(0)
                buyButton?.setOnClickListener { onBuyNaverClicked(it) }
            }
        }
    }

    /**
     * Mirrors the visibility into the view model: only 0 (VISIBLE) counts as shown, and any other
     * value, such as 4 (INVISIBLE) or 8 (GONE), is reported as hidden.
     */
    private fun setBuyButtonVisibility(visibility: Int) {
        buyButton?.visibility = visibility
        if (visibility == 0) {
            vodViewModel.setBuyButtonHidden(false)
        } else {
            vodViewModel.setBuyButtonHidden(true)
        }
    }

    /**
     * Hides all three badges, then shows exactly one: the original badge wins over the exclusive
     * one, and the none image appears when neither flag equals "Y" ignoring case. Example:
     * original "y" and exclusive "Y" show only the original badge.
     */
    private fun updateBadges(original: String?, exclusive: String?) {
        noneImageView?.visibility = 8
        originalBadge?.visibility = 8
        exclusiveBadge?.visibility = 8
        when {
            !original.isNullOrEmpty() && "Y".equals(original, true) ->
                originalBadge?.visibility = 0
            !exclusive.isNullOrEmpty() && "Y".equals(exclusive, true) ->
                exclusiveBadge?.visibility = 0
            else -> noneImageView?.visibility = 0
        }
    }

    /**
     * Binds the program section: poster, title, creator and actor rows, synopsis and a schedule
     * line built from channel, weekdays, broadcast time and a subtitle note. The click listener on
     * the program area is replaced on each call.
     */
    private fun bindContentInfo() {
        programArea?.setOnClickListener { onProgramDescToggle(it) }
        ImageLoader.load(
            context,
            contentInfo?.getVPosterImgUrl(),
            "360",
            programThumbnail,
            R.drawable.empty_184_x_263
        )
        programTitle?.text = contentInfo?.getProgramName()

        // An empty or null formatted string hides the whole row instead of showing an empty label;
        // the actor row below follows the same rule.
        val directors = contentInfo?.getDirectorsFormattedString()
        if (TextUtils.isEmpty(directors)) {
            creatorLayout?.visibility = 8
        } else {
            programDirector?.text = directors
            creatorLayout?.visibility = 0
        }

        val actors = contentInfo?.getActorsFormattedString()
        if (TextUtils.isEmpty(actors)) {
            actorLayout?.visibility = 8
        } else {
            programActor?.text = actors
            actorLayout?.visibility = 0
        }

        programDesc?.text = contentInfo?.getSynopsis()

        // Each character of the weekday string becomes one entry followed by ", ", for example
        // "MWF" becomes "M, W, F, " before trimming; a null or empty string leaves the builder
        // empty.
        val weekInfo = contentInfo?.getM_broadWeek()
        val dayBuilder = StringBuilder()
        if (weekInfo != null && !TextUtils.isEmpty(weekInfo)) {
            for (char in weekInfo) {
                dayBuilder.append(char)
                dayBuilder.append(", ")
            }
            // Removes the trailing ", "; this is in range because the loop appended at least one
            // entry for a non-empty string.
            dayBuilder.delete(dayBuilder.length - 2, dayBuilder.length)
        }

        // The schedule line starts with the channel name when present; every later part adds a
        // separator only if something is already in the builder.
        val descBuilder = StringBuilder()
        if (!TextUtils.isEmpty(contentInfo?.getChannelName())) {
            descBuilder.append(contentInfo?.getChannelName())
        }

        val broadcastStatus = contentInfo?.getBroadcastState()
        // Weekdays and broadcast time are appended only for the broadcast state "CPBS0200"; any
        // other state skips straight to the subtitle note.
        if (broadcastStatus != null && broadcastStatus == "CPBS0200") {
            if (dayBuilder.isNotEmpty()) {
                if (descBuilder.isNotEmpty()) {
                    descBuilder.append(" ")
                }
                descBuilder.append("(")
                descBuilder.append(dayBuilder)
                descBuilder.append(")")
            }

            // If either the hour or the minute is present, the missing one counts as 0; a
            // non-numeric value throws before the separating space is appended, so a failed parse
            // leaves the line as it was.
            if (contentInfo?.getBroadcastHour() != null ||
                contentInfo?.getBroadcastMinute() != null
            ) {
                try {
                    val hour = contentInfo?.getBroadcastHour()?.let { Integer.parseInt(it) } ?: 0
                    val minute =
                        contentInfo?.getBroadcastMinute()?.let { Integer.parseInt(it) } ?: 0
                    val calendar = Calendar.getInstance()
                    // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND; the date
                    // stays today's, which only matters when the end time crosses midnight.
                    calendar.set(11, hour)
                    calendar.set(12, minute)
                    calendar.set(13, 0)

                    if (descBuilder.isNotEmpty()) {
                        descBuilder.append(" ")
                    }

                    // Field 9 is AM_PM, where 0 means AM, and selects the AM or PM format string
                    // for the start time.
                    val startPattern = if (calendar.get(9) == 0) {
                        getString(R.string.vodplayer_date_format_start_time_am)
                    } else {
                        getString(R.string.vodplayer_date_format_start_time_pm)
                    }
                    val startTime = SimpleDateFormat(startPattern, Locale.KOREA)
                        .format(calendar.time)

                    // The duration is added in seconds (field 13), and the end pattern is chosen
                    // from the new AM_PM value. Example: hour "23", minute "30", duration 3600
                    // give a PM start of 23:30 and an AM end of 00:30.
                    calendar.add(13, contentInfo?.getDuration() ?: 0)
                    val endPattern = if (calendar.get(9) == 0) {
                        getString(R.string.vodplayer_date_format_end_time_am)
                    } else {
                        getString(R.string.vodplayer_date_format_end_time_pm)
                    }
                    val endTime = SimpleDateFormat(endPattern, Locale.KOREA)
                        .format(calendar.time)

                    descBuilder.append(
                        getString(
                            R.string.vodplayer_format_broadcast_schedule,
                            startTime,
                            endTime
                        )
                    )
                } catch (e: NumberFormatException) {
                    // A parsing or formatting failure is logged and only the time range is lost;
                    // the channel and weekday parts stay in the line.
                    TvingLog.e(e.message)
                } catch (e: Exception) {
                    TvingLog.e(e.message)
                }
            }
        }

        // Appends the subtitle description, preceded by ", " only when the line already has text.
        if (contentInfo != null && contentInfo!!.getKOCC_yn()) {
            if (!TextUtils.isEmpty(descBuilder)) {
                descBuilder.append(", ")
            }
            descBuilder.append(getString(R.string.subtitle_yn_description))
        }

        programDate?.text = descBuilder
    }

    /**
     * Binds the episode header: badges, title, synopsis, date, duration, like and share buttons,
     * download listener, grade icon and quick tag, all read from the current contentInfo.
     */
    private fun bindEpisodeUi() {
        val originalYn = contentInfo?.getTving_original_yn()
        updateBadges(originalYn, contentInfo?.getTving_exclusive_yn())
        titleText?.text = buildDisplayTitle()
        descText?.text = contentInfo?.getEpisodeSynopsis()
        // Clamps the episode synopsis to three lines using ViewUtil.ELLIPSIS.
        ViewUtil.applyMaxLines(
            descText,
            3,
            ViewUtil.ELLIPSIS,
            true
        )

        // The date view is cleared when the new content has no broadcast date.
        if (contentInfo?.getBroadcastDateTime() != null) {
            // Formats the broadcast date with the pattern "yyyy.MM.dd": four-digit year, then
            // two-digit month and day, separated by dots.
            dateText?.let {
                it.text = DateUtil.format(
                    contentInfo?.getBroadcastDateTime(),
                    "yyyy.MM.dd"
                )
            }
        } else {
            dateText?.text = ""
        }

        durationText?.text = contentInfo?.getDurationFormattedString()
        // Each bind resets the liked state from the loaded info, replacing any value set by an
        // earlier fan request.
        isFanContent = contentInfo?.isFanContent ?: false

        // Looked up afresh on every bind; setContent replaces the previous composition of this
        // ComposeView.
        val likeView = rootView?.findViewById<ComposeView>(R.id.vodPlayerLikeBtn)
        // The lambda reads isFanContent at click time, and the button recomposes when it changes.
        likeView?.setContent {
            TvingTheme {
                VodLikeButton(
                    isLiked = isFanContent,
                    onClick = {
                        val programCode = contentInfo?.getProgramCode() ?: ""
                        if (isFanContent) {
                            deleteFanRequest(programCode)
                        } else {
                            registerFanRequest(programCode)
                        }
                    }
                )
            }
        }

        // The share and download listeners are reattached on every bind and read contentInfo or
        // the view model only when clicked.
        rootView?.findViewById<View>(R.id.vodPlayerShareButton)
            ?.setOnClickListener { onShareClicked(it) }
        downloadButton?.setOnClickListener { onDownloadClicked(it) }

        // A missing grade code is passed as "" to GradeUtil for the icon.
        gradeTagView?.let {
            val gradeCode = contentInfo?.getGradeCode() ?: ""
            it.setImageResource(GradeUtil.getGradeImageRes(gradeCode))
        }

        // TextUtils.equals returns false for a null clip type, so the quick tag is visible only
        // for an exact "C012".
        if (TextUtils.equals("C012", contentInfo?.getPip_cliptype())) {
            quickTagView?.visibility = 0
        } else {
            quickTagView?.visibility = 8
        }
    }

    /**
     * The order matters: the header and program section are bound first, rebuildTabContents
     * creates a new EpisodeListView with the flag, and the forced updateTabletLayout then records
     * the flag and applies the layout even when nothing changed. In non-landscape layouts that
     * call reattaches the episode view and creates new recommend, shorts and clip views.
     */
    private fun refreshAllUi(isDownloadable: Boolean) {
        bindEpisodeUi()
        bindContentInfo()
        rebuildTabContents(isDownloadable)
        updateTabletLayout(isDownloadable = isDownloadable, force = true)
    }

    /**
     * Public entry point whose defaults come from the current screen state and isLoading; it
     * returns early when the fragment is not added, or when neither value differs from the cached
     * one and force is false.
     */
    fun updateTabletLayout(
        isLargeScreen: Boolean = isLargeScreenState(),
        tabletLandScape: Boolean = isLandscapeLayout(),
        isDownloadable: Boolean = isLoading,
        force: Boolean = false
    ) {
        if (!isAdded) {
            return
        }
        // Example: cached landscape true and downloadable false, followed by a screen-state
        // emission that still reports landscape true with isLoading false, returns here without
        // touching any view.
        if (!force &&
            tabletLandscape == tabletLandScape &&
            downloadableFlag == isDownloadable
        ) {
            return
        }

        // Before the view exists there is no toolbar; nothing is stored, so a later call applies.
        val params = toolbar?.layoutParams as? CollapsingToolbarLayout.LayoutParams ?: return
        tabletLandscape = tabletLandScape
        downloadableFlag = isDownloadable
        TvingLog.d(
            "tabletUIUpdate landscape:$tabletLandScape, " +
                "isDownloadable:$isDownloadable, force:$force"
        )

        // Landscape: the app bar is expanded without animation, all four tab scrolls go back to
        // the top and the toolbar takes the full visible height.
        if (tabletLandScape) {
            rootView?.findViewById<AppBarLayout>(R.id.app_bar)?.setExpanded(true, false)
            scrollContent1?.scrollTo(0, 0)
            scrollContent2?.scrollTo(0, 0)
            scrollContent3?.scrollTo(0, 0)
            scrollContent4?.scrollTo(0, 0)
            // Toolbar height is the screen height minus the status and navigation bars, for
            // example 2560 − 72 − 96 = 2392 px.
            params.height = ScreenUtil.getScreenHeight(requireActivity()) -
                ViewUtil.getStatusBarHeight(attachedContext) -
                ViewUtil.getNavigationBarHeight(attachedContext)
        } else {
            // In every other layout the toolbar is reduced to 1 dp converted to pixels, for
            // example 3 px at density 3.
            params.height = ViewUtils.dpToPx(context, 1.0f).toInt()
            // Before the first detail load the tab containers are left untouched; once info exists
            // they are emptied and refilled with the episode view and new recommend, shorts and
            // clip views.
            if (contentInfo != null) {
                tabContents1?.removeAllViews()
                tabContents2?.removeAllViews()
                tabContents3?.removeAllViews()
                tabContents4?.removeAllViews()
                episodeView?.let {
                    tabContents1?.addView(it)
                }

                // The previous recommend view is released before it is replaced.
                recommendView?.release()
                recommendView = VodPlayerRecommendView(context)
                tabContents2?.addView(recommendView)

                // Tapping a short sends a RelatedShorts event, opens the shorts player and then
                // backs out of this screen.
                shortsView = ShortsListView(
                    requireContext(),
                    isLargeScreen = isLargeScreen,
                    isFullScreen = isFullScreenState(),
                    onItemClick = {
                        sendEvent.send(
                            DetailEvent.Click.RelatedShorts(
                                resources.getString(R.string.vodplayer_related_shorts),
                                EventContent(
                                    EventCodes.toContentCode(it.code),
                                    contentInfo?.getChannelCode(),
                                    contentInfo?.getChannelName(),
                                    it.code,
                                    it.title,
                                    contentInfo?.getChannelCode()
                                )
                            )
                        )
                        ShortsLauncher.start(
                            requireContext(),
                            it.playInfo
                        )
                        activity?.onBackPressed()
                    }
                )
                tabContents3?.addView(shortsView)
                shortsView?.setShorts(shortsList)

                // Tapping a clip sends a RelatedClip event and starts the player, but unlike
                // shorts it does not back out of this screen.
                clipView = ClipListView(
                    requireContext(),
                    isLargeScreen = isLargeScreenState(),
                    isFullScreen = isFullScreenState(),
                    onItemClick = {
                        sendEvent.send(
                            DetailEvent.Click.RelatedClip(
                                resources.getString(R.string.vodplayer_related_clip),
                                EventContent(
                                    EventCodes.toContentCode(it.code),
                                    contentInfo?.getChannelCode(),
                                    contentInfo?.getChannelName(),
                                    it.code,
                                    it.title,
                                    contentInfo?.getChannelCode()
                                )
                            )
                        )
                        PlayerLauncher.start(context, it.playInfo)
                    }
                )
                tabContents4?.addView(clipView)
                clipView?.setClip(clipList)
            }
        }
        // The params are assigned back because setLayoutParams requests a new layout, which
        // changing the height field alone does not.
        toolbar?.layoutParams = params
    }

    /**
     * Empties all four containers and builds new tab views from the current contentInfo and cached
     * lists, then wires bottom-of-scroll paging and the tab buttons.
     */
    private fun rebuildTabContents(isDownloadable: Boolean) {
        tabContents1?.removeAllViews()
        tabContents2?.removeAllViews()
        tabContents3?.removeAllViews()
        tabContents4?.removeAllViews()

        val parent = activity

        // The previous episode view is released before it is replaced so it no longer holds its
        // resources.
        episodeView?.release()
        episodeView = EpisodeListView(
            parent,
            isDownloadable,
            downloadRepository,
            downloader,
            downloadSettings,
            playerSettings,
            eventCollector,
            lifecycleScope,
            contentInfo,
            activityListener
        )
        tabContents1?.addView(episodeView)
        // Paging fires only when scrollY exactly equals the content height minus the viewport
        // height; for example content 3000 px in a 1200 px viewport loads more at scrollY 1800 and
        // not at 1799.
        scrollContent1?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener {
                    view,
                    _,
                    scrollY,
                    _,
                    _
                ->
                if (episodeView != null &&
                    view != null &&
                    view.childCount > 0 &&
                    scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight
                ) {
                    episodeView?.loadMore()
                }
            }
        )

        recommendView?.release()
        recommendView = VodPlayerRecommendView(context)
        tabContents2?.addView(recommendView)

        shortsView = ShortsListView(
            requireContext(),
            isLargeScreen = isLargeScreenState(),
            isFullScreen = isFullScreenState(),
            onItemClick = { shorts ->
                sendEvent.send(
                    DetailEvent.Click.RelatedShorts(
                        resources.getString(R.string.vodplayer_related_shorts),
                        EventContent(
                            EventCodes.toContentCode(shorts.code),
                            contentInfo?.getChannelCode(),
                            contentInfo?.getChannelName(),
                            shorts.code,
                            shorts.title,
                            contentInfo?.getChannelCode()
                        )
                    )
                )
                ShortsLauncher.start(
                    requireContext(),
                    shorts.playInfo
                )
                activity?.onBackPressed()
            }
        )
        tabContents3?.addView(shortsView)
        shortsView?.setShorts(shortsList)
        // Same bottom check for the shorts tab; the listener reads the shortsView field at scroll
        // time, so it follows later replacements made by updateTabletLayout.
        scrollContent3?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener {
                    view,
                    _,
                    scrollY,
                    _,
                    _
                ->
                if (shortsView != null &&
                    view != null &&
                    view.childCount > 0 &&
                    scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight
                ) {
                    vodViewModel.loadMoreShorts()
                }
            }
        )

        clipView = ClipListView(
            requireContext(),
            isLargeScreen = isLargeScreenState(),
            isFullScreen = isFullScreenState(),
            onItemClick = { clip ->
                sendEvent.send(
                    DetailEvent.Click.RelatedClip(
                        resources.getString(R.string.vodplayer_related_clip),
                        EventContent(
                            EventCodes.toContentCode(clip.code),
                            contentInfo?.getChannelCode(),
                            contentInfo?.getChannelName(),
                            clip.code,
                            clip.title,
                            contentInfo?.getChannelCode()
                        )
                    )
                )
                PlayerLauncher.start(context, clip.playInfo)
            }
        )
        tabContents4?.addView(clipView)
        clipView?.setClip(clipList)
        // Same bottom check for the clip tab, asking the view model for more clips.
        scrollContent4?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener {
                    view,
                    _,
                    scrollY,
                    _,
                    _
                ->
                if (clipView != null &&
                    view != null &&
                    view.childCount > 0 &&
                    scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight
                ) {
                    vodViewModel.loadMoreClips()
                }
            }
        )

        // All four tab buttons route to onClick, which only records the selection.
        episodesButton?.setOnClickListener(this)
        recommendButton?.setOnClickListener(this)
        clipButton?.setOnClickListener(this)
        shortsButton?.setOnClickListener(this)
    }

    /**
     * The three lists share one order (episodes, recommend, shorts, clip), so a single index
     * selects matching text, button and scroll view. Example: RELATED_SHORTS gives index 2, so
     * shortsText turns bold, shortsButton is selected, scrollContent3 is shown and the others are
     * reset.
     */
    private fun updateTabSelection(tabType: VodTabType) {
        val texts = listOf(episodesText, recommendText, shortsText, clipText)
        val groups = listOf(episodesButton, recommendButton, shortsButton, clipButton)
        val scrolls =
            listOf(scrollContent1, scrollContent2, scrollContent3, scrollContent4)

        // The when has no else branch, so a new VodTabType value needs an index here before the
        // code compiles.
        val selectedIndex = when (tabType) {
            VodTabType.MAIN_CONTENT -> 0
            VodTabType.RELATED_CONTENT -> 1
            VodTabType.RELATED_SHORTS -> 2
            VodTabType.RELATED_CLIP -> 3
        }

        // Typeface style 1 is BOLD and 0 is NORMAL.
        texts.forEachIndexed { index, view ->
            view?.setTypeface(null, if (index == selectedIndex) 1 else 0)
        }

        groups.forEachIndexed { index, view ->
            view?.isSelected = index == selectedIndex
        }

        scrolls.forEachIndexed { index, view ->
            view?.visibility = if (index == selectedIndex) 0 else 8
        }
    }

    /**
     * Fetches episode info for a content code. A failed response or a detached fragment is
     * ignored, while a successful response that parses to null closes the screen.
     */
    private fun loadEpisodeDetail(episodeCode: String) {
        ContentRequest(
            context,
            object : ResponseListener<String> {
                override fun onResponse(code: Int, result: String?) {
                    val parser = CNJsonParser()
                    // The isAdded check keeps a late response from touching the view model or
                    // views after the fragment is removed.
                    if (isAdded && parser.isSuccess(result)) {
                        val info = parser.parseVodInfo(result)
                        if (info != null) {
                            contentInfo = info
                            // contentInfo is stored before the view model is told the program code
                            // and asked for details, followed by the analytics event, tracking and
                            // the shared player data.
                            vodViewModel.setProgramCode(info.getProgramCode())
                            vodViewModel.requestDetail(
                                info.getProgramCode(),
                                info.getEpisodeCode()
                            )
                            sendEvent.send(
                                getDetailContentEvent.create(
                                    contentInfo?.getChannelCode(),
                                    contentInfo?.getChannelName(),
                                    contentInfo?.getProgramCode(),
                                    contentInfo?.getProgramName(),
                                    contentInfo?.getContentCode(),
                                    contentInfo?.getEpisodeCode(),
                                    contentInfo?.getMainCategoryCode(),
                                    contentInfo?.getGenre()
                                )
                            )
                            ContentTracker.track(TrackScreen.Vod.Player, TrackType.View, contentInfo)
                            val episodeImageUrl = contentInfo?.getEpisodeImageUrl()
                            // The player gets the episode image, or the program's horizontal image
                            // when the episode image is null or empty.
                            playerViewModel.setEpisodeImageUrl(
                                if (!episodeImageUrl.isNullOrEmpty()) {
                                    contentInfo?.getEpisodeImageUrl()
                                } else {
                                    contentInfo?.getProgramHorizontalImageUrl()
                                }
                            )
                            playerViewModel.setVerticalImageUrl(contentInfo?.getProgramVerticalImageUrl())
                            playerViewModel.setGrade(GradeUtil.toGrade(contentInfo?.getGradeCode()))
                            playerViewModel.setEpisodeSort(contentInfo?.getEpisodeSort())
                        } else {
                            // onBackPressed can throw IllegalStateException, for example after the
                            // activity state is saved; the failure is only logged.
                            try {
                                onBackPressedFinish()
                            } catch (e: IllegalStateException) {
                                TvingLog.e(e.message)
                            }
                        }
                    }
                }
            }
        ).requestEpisodeInfo(episodeCode)
    }

    /**
     * Resolves a program code to the content code of its current item through
     * requestRecommendedVod(0, ...); a failed parse, a missing current item or an empty content
     * code loads nothing.
     */
    private fun loadRecommendedVod(programCode: String) {
        ContentRequest(
            context,
            object : ResponseListener<String> {
                override fun onResponse(code: Int, result: String?) {
                    val parser = CNJsonParser()
                    if (parser.isSuccess(result)) {
                        val vod = parser.parseRecommendedVod(result)
                        if (vod != null && vod.getCurrentInfo() != null) {
                            val contentCode = vod.getCurrentInfo().getContentCode()
                            if (!TextUtils.isEmpty(contentCode)) {
                                vodViewModel.setContentCode(contentCode)
                                // The code goes through the view model first, so the fragment and
                                // the view model agree on the current content code.
                                loadEpisodeDetail(vodViewModel.getContentCode())
                            }
                        }
                    }
                }
            }
        ).requestRecommendedVod(0, programCode)
    }

    /**
     * Removes the program from the fan list; a null result or a detached fragment is ignored.
     */
    private fun deleteFanRequest(programCode: String) {
        FanRequest(
            context,
            object : ResponseListener<String> {
                override fun onResponse(code: Int, result: String?) {
                    if (result != null && isAdded) {
                        val success = CNJsonParser().isSuccess(result)
                        // A successful removal sets the state to not liked; a failed one sets it
                        // to liked.
                        isFanContent = !success
                        if (success) {
                            // The previous toast is cancelled so repeated taps do not queue
                            // messages; duration 0 is LENGTH_SHORT.
                            toast?.cancel()
                            toast = Toast.makeText(
                                attachedContext,
                                ResourceUtil.getString(
                                    attachedContext,
                                    R.string.vodplayer_toastfandelete
                                ),
                                0
                            )
                            toast?.show()

                            // notifyChanged runs in a coroutine on the fragment's lifecycle scope.
                            lifecycleScope.launch {
                                ProgramFanEvents.notifyChanged(programCode)
                            }

                            // The state-changed action differs from the deletion action this
                            // fragment listens for, so its own broadcast does not return to
                            // dibDeletedReceiver.
                            sendDibStateBroadcast()
                        }
                    }
                }
            }
        ).deleteFan(0, "P", programCode)
    }

    /**
     * Mirror of deleteFanRequest: success sets the liked state to true, failure to false, and only
     * success shows the toast, notifies and broadcasts.
     */
    private fun registerFanRequest(programCode: String) {
        FanRequest(
            context,
            object : ResponseListener<String> {
                override fun onResponse(code: Int, result: String?) {
                    if (result != null && isAdded) {
                        val success = CNJsonParser().isSuccess(result)
                        isFanContent = success
                        if (success) {
                            toast?.cancel()
                            toast = Toast.makeText(
                                attachedContext,
                                ResourceUtil.getString(
                                    attachedContext,
                                    R.string.vodplayer_toastfanregister
                                ),
                                0
                            )
                            toast?.show()

                            lifecycleScope.launch {
                                ProgramFanEvents.notifyChanged(programCode)
                            }

                            sendDibStateBroadcast()
                        }
                    }
                }
            }
        ).registerFan(0, "P", programCode)
    }

    /**
     * Sends the share analytics event, then shares the content code, which is null before the
     * first detail load.
     */
    private fun onShareClicked(view: View?) {
        sendEvent.send(
            getDetailShareContentEvent.create(
                contentInfo?.getChannelCode(),
                contentInfo?.getChannelName(),
                contentInfo?.getProgramCode(),
                contentInfo?.getProgramName(),
                contentInfo?.getContentCode(),
                contentInfo?.getEpisodeCode(),
                contentInfo?.getMainCategoryCode(),
                contentInfo?.getGenre()
            )
        )
        ShareHelper.share(context, contentInfo?.getContentCode())
    }

    /**
     * Runs on the fragment's lifecycle scope, not the view's, so the suspend lookup can finish
     * after the view is destroyed; no event content goes to the error handler.
     */
    private fun onDownloadClicked(view: View?) {
        lifecycleScope.launch {
            val mediaCode = vodViewModel.getContentCode()
            handleResource(downloader.getPlayableMedia(mediaCode), mediaCode, null)
        }
    }

    /**
     * Starts the purchase with the current content code and loaded info.
     */
    private fun onBuyUpgradeClicked(view: View?) {
        startPurchase(1, vodViewModel.getContentCode(), contentInfo)
    }

    private fun onBuyNaverClicked(view: View?) {
        startPurchase(1, vodViewModel.getContentCode(), contentInfo)
    }

    /**
     * Toggles the program section: when the synopsis is visible, actor and director are fixed to
     * one line, the synopsis is hidden and the open arrow shown; otherwise the line limits are
     * lifted, the synopsis shown and the close arrow shown.
     */
    private fun onProgramDescToggle(view: View?) {
        if (programDesc != null && programDesc?.visibility == 0) {
            programActor?.setLines(1)
            programActor?.maxLines = 1
            programDirector?.setLines(1)
            programDirector?.maxLines = 1
            programDesc?.visibility = 8
            programArrow?.setImageResource(R.drawable.btn_program_open)
        } else {
            programActor?.maxLines = Int.MAX_VALUE
            programDirector?.maxLines = Int.MAX_VALUE
            programDesc?.visibility = 0
            programArrow?.setImageResource(R.drawable.btn_program_close)
        }
    }

    /**
     * Releases the episode view but keeps the reference, unlike onDestroyView.
     */
    fun destroyEpisodeView() {
        episodeView?.release()
    }

    /**
     * Parser callback that keeps only a WeakReference, so a pending parse does not hold the
     * fragment in memory; it stores the first pick clip's media code in pendingCode.
     */
    private class PickClipCallback(
        fragment: VodPlayerFragment
    ) : CNJsonParser.ParseListener() {
        private val fragmentRef: WeakReference<VodPlayerFragment> = WeakReference(fragment)

        override fun onParsed(result: Any?) {
            val fragment = fragmentRef.get()
            if (fragment != null && fragment.rootView != null && result != null) {
                val view = fragment.rootView
                // Acts only while the root view has a context and the result is an ArrayList; an
                // empty list leaves pendingCode unchanged, and a first element of another type
                // throws ClassCastException.
                if (view?.context != null && result is ArrayList<*>) {
                    val items = result as List<*>
                    if (items.size > 0) {
                        val pickClipInfo = items[0] as CNPickClipInfo?
                        if (pickClipInfo != null) {
                            val mediaCode = pickClipInfo.getMedia_code()
                            fragment.pendingCode = mediaCode
                        }
                    }
                }
            }
        }
    }
}
