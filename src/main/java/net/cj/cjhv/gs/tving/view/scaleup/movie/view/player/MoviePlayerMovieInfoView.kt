/*
 * Shows one movie's details inside the player screen and handles its like, purchase, share and
 * download actions. showMovie stores the code and asks mcmsPresenter for the movie; the answer
 * returns through onRequestResult to handleRequestResult, which parses it and fills the views in
 * setMovieInfo. Like changes go out through mCommunityPresenter and come back through the same
 * callback under request codes 2 and 3, after which a local broadcast and FanEventBus pass the new
 * state on. Download clicks either start the downloader at once or open DownloadMenuDialogFmt,
 * whose choice returns through onMenuItemSelected, while outside progress arrives through
 * onDownloadEvent. The view stays invisible until updateBuyButtonState runs, and
 * setListenerAndLayout and setMovePageEvent must be called before a movie result or a purchase tap
 * arrives.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie.view.player

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import b70.AgeChecks
import b70.DeviceChecks
import net.cj.cjhv.gs.tving.common.util.ImageLoader
import util.StringHelper
import unnamed.EventCollector
import br.buildEventContent
import com.lantalia.media.download.Downloader
import c10.DownloadMenuDialogFmt
import unnamed.MenuItem
import com.ralromex.logger.TvingLog
import cr.DetailEvent
import d70.GradeMapper
import dz.DownloadResult
import unnamed.PlayerDetailViewModel
import unnamed.EventContent
import unnamed.AppPreference as AppConfig
import unnamed.EventSender
import g70.MovieInfoBinding
import gr.DetailClickDownloadEvent
import gr.DetailContentEvent
import gr.DetailLikeEvent
import unnamed.DownloadEvent
import gz.DownloadOption
import unnamed.DownloadState
import unnamed.DownloadSummary
import k70.MenuListener
import k70.MenuLogger
import k70.launchUrl
import k70.showDownloadError
import k70.showDownloadOptionGuide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l90.MovieInfoMenu
import l90.VersionBadge
import net.cj.cjhv.gs.tving.common.util.DateFormatter
import n80.ShareHelper
import na0.FanButton
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser
import net.cj.cjhv.gs.tving.view.scaleup.BasePlayerFragment
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity
import net.cj.cjhv.gs.tving.view.scaleup.MultiWindowListener
import nn.setButtonAccessibility
import unnamed.DownloadRepository
import o10.FanEventBus
import o70.ResultListener
import pa0.LogCategory
import pa0.LogEvent
import pa0.LogSender
import pa0.findFragmentOrNull
import pr.ProductInfo
import unnamed.SaleStatus
import unnamed.DownloadSettings
import sr.BuyButtonState
import to.CheckIsLoginUseCase
import ur.CalculateBuyButtonStateUseCase
import binding.MovieInfoBinding
import download.DownloadState
import kotlinx.coroutines.flow.FlowCollector
import moviecode.MovieCodeProvider
import paytype.PayType

/**
 * suppressEvent turns off only the detail-content event and log sent from setMovieInfo;
 * setIsPurchaseButtonNotVisibleFunction receives true when updateBuyButtonState hides the purchase
 * button and false in every other state.
 */
class MoviePlayerMovieInfoView(
    activity: Activity?,
    private val downloadRepository: DownloadRepository,
    private val downloader: Downloader,
    private val downloadSettings: DownloadSettings,
    private val eventCollector: EventCollector,
    private val lifecycleScope: CoroutineScope,
    private val menuListener: MenuListener?,
    private val sendEvent: EventSender,
    private val getDetailContentEvent: DetailContentEvent,
    private val activityResultLauncher: ActivityResultLauncher<Intent>,
    private val suppressEvent: Boolean,
    private val setIsPurchaseButtonNotVisibleFunction: (Boolean) -> Unit,
) : BasePlayerInfoView(activity, null), MultiWindowListener, ResultListener, DownloadMenuDialogFmt.Listener {

    /**
     * Inflated and attached to this view on first read, which happens in init through initViews,
     * so every later use works on the same inflated layout.
     */
    private val binding: MovieInfoBinding by lazy {
        MovieInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Kept as a var so onDetachedFromWindow can clear it; the dialog helpers cast it to
     * MainActivity.
     */
    private var activity: Activity? = activity
    /**
     * Local like state that drives the button drawn by setFanState; onFanButtonClick flips it
     * before the server answers and handleRequestResult resets it from the result.
     */
    private var isFan = false
    /**
     * Set by showMovie and compared with the codes in DownloadEvent and the like-deletion
     * broadcast, so events for other movies are ignored.
     */
    private var movieCode: String? = null
    /**
     * Set from showMovie's isShowDownload; when false, updateDownloadButton hides the download
     * button and skips its state update.
     */
    private var isDownloadable = false

    /**
     * Computed once, on first read, from whatever movieInfo holds then; later reads return that
     * same summary. If it is first read before movieInfo is set, it is keyed on an empty code. The
     * download button click and refreshDownloadSummary query the repository again instead of using
     * it.
     */
    private val downloadSummary by lazy {
        downloadRepository.getSummary(movieInfo?.movieCode.orEmpty())
    }

    /**
     * Read only by requestPurchase to choose the purchase code; a null or empty list counts as
     * empty.
     */
    private var vodList: List<*>? = null
    /**
     * 0 when the movie carries the "single" billing tag and 1 otherwise; setMovieInfo sets it and
     * passes it to infoListener.bind.
     */
    private var payType = 0

    /**
     * These lateinit fields must be assigned from outside before the methods that read them run;
     * reading one before that throws UninitializedPropertyAccessException.
     */
    lateinit var getDetailClickDownloadEvent: DetailClickDownloadEvent

    lateinit var getDetailLikeEvent: DetailLikeEvent

    /**
     * Source of the real-name flag, the first-download flag and the plan flags read by
     * checkPurchasePermission, handleDownloadResult and updateBuyButtonState.
     */
    lateinit var preference: AppConfig

    lateinit var checkIsLoginUseCase: CheckIsLoginUseCase

    lateinit var calculateBuyButtonStateUseCase: CalculateBuyButtonStateUseCase

    /**
     * Optional; handleRequestResult passes image URLs and the grade type to it only when it has
     * been set.
     */
    private var playerDetailViewModel: PlayerDetailViewModel? = null
    /**
     * Compared with the mode argument of checkPurchasePermission; a call with this value checks
     * only the adult rules, any other value runs the full login and age checks.
     */
    private var purchaseMode = 0

    /**
     * Both presenters get this view as their result listener, so their answers come back through
     * onRequestResult; they are created lazily on first use.
     */
    private val mcmsPresenter by lazy { t70.MCMSPresenter(context, this) }
    private val mCommunityPresenter by lazy { t70.MCommunityPresenter(context, this) }

    /**
     * Loading overlay given through setListenerAndLayout; shown by showMovie and hidden once the
     * buy button state is known or the movie result fails to parse.
     */
    private var loadingLayout: FrameLayout? = null
    /**
     * Must be set before a movie result arrives, because setMovieInfo calls bind on it with a
     * non-null assertion.
     */
    private var infoListener: MovieInfoMenu.Binder? = null
    /**
     * Must be set before a purchase tap or a dialog confirm, since those paths dereference it with
     * a non-null assertion.
     */
    private var movePageEvent: MovieInfoMenu.MovePageEvent? = null
    /**
     * Assigned in handleRequestResult before setMovieInfo runs, and null until the first
     * successful parse; most actions read it and do nothing while it is null.
     */
    private var movieInfo: CNMovieInfo? = null

    /**
     * Request codes passed to the presenters and matched again in handleRequestResult to tell
     * which answer arrived.
     */
    private val requestMovieInfo = 1
    private val requestZzim = 2
    private val requestCancelZzim = 3
    /**
     * Mode passed by requestPurchase to checkPurchasePermission; it adds the adult-verification
     * check for adult content on top of the login checks.
     */
    private val purchaseType = 1

    /**
     * Clears the like state when another screen reports that this movie's like was removed; it is
     * registered and unregistered with the window attach and detach calls.
     */
    private val dibDeletedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Read into a local so a blank or missing code makes the receiver skip the broadcast.
            val myCode = movieCode
            if (myCode.isNullOrBlank()) return

            // Only broadcasts that carry extra_movie_codes act here; the broadcast sent by
            // sendDibStateBroadcast has no extras, so this view's own broadcast leaves it
            // unchanged. The check is a String.contains against the whole extra value.
            intent.getStringExtra("extra_movie_codes")?.let { deletedCodes ->
                if (deletedCodes.contains(myCode)) {
                    isFan = false
                    setFanState()
                }
            }
        }
    }

    /**
     * Views are configured first and listeners bound second; both read binding, so the layout is
     * inflated here.
     */
    init {
        initViews()
        bindClickListeners()
    }

    /**
     * Builds the title shown in the download menu: the version prefix for direct, subtitle or dub
     * versions followed by the formatted title, the same text setMovieInfo puts in tvMovieTitle.
     */
    private fun buildVersionedTitle(info: CNMovieInfo): String {
        return VersionBadge.getPrefix(
            isDirect = info.direct_ver_yn.orEmpty(),
            isSubtitle = info.subtitle_ver_yn.orEmpty(),
            isDub = info.dub_ver_yn.orEmpty(),
        ) + info.getFormattedTitleString()
    }

    /**
     * Logs the error and shows the shared download error UI, but only when the view sits inside a
     * fragment; otherwise the error is only logged.
     */
    private fun handleDownloadError(error: Throwable, httpCode: String?, content: EventContent) {
        TvingLog.w(error.toString())
        findFragmentOrNull(this)?.let { fragment ->
            showDownloadError(fragment, error, httpCode, downloader, eventCollector, content)
        }
    }

    // Shows the matching login / verification dialog and returns false when the content may not be used
    private fun checkPurchasePermission(cnBaseContentInfo: CNBaseContentInfo?, n: Int): Boolean {
        // Content not loaded yet counts as not allowed, with no dialog shown.
        cnBaseContentInfo ?: return false

        return when {
            // Adult-only path: non-adult content passes at once; adult content needs a login first
            // and then adult verification, each missing step showing its own dialog.
            n == purchaseMode -> {
                if (cnBaseContentInfo.isForAdult) {
                    if (!checkIsLoginUseCase()) {
                        showLoginRequired(context.getString(R.string.dialog_description_need_adult_login))
                        false
                    } else if (!AgeChecks.isAdultVerified()) {
                        showPurchaseConfirm(context.getString(R.string.dialog_description_adult_contents_verify))
                        false
                    } else true
                } else true
            }

            else -> {
                // Full path: login, then the real-name flag equal to "Y", then the over-14 check,
                // stopping at the first one that fails and showing a dialog for it.
                val isAllowed = when {
                    !checkIsLoginUseCase() -> {
                        if (cnBaseContentInfo.isForAdult) {
                            showLoginRequired(context.getString(R.string.dialog_description_need_adult_login))
                        } else {
                            showLoginRequired(context.getString(R.string.dialog_description_need_login))
                        }
                        false
                    }

                    preference.getString("REALNAME_CONFIRM") != "Y" -> {
                        showVerifyDialog(context.getString(R.string.dialog_description_confirm2))
                        false
                    }

                    !AgeChecks.isOver14() -> {
                        showAlert(context.getString(R.string.dialog_description_udner_14age))
                        false
                    }

                    else -> true
                }

                // Extra step for purchases only. Example: an adult movie, user logged in with
                // real-name "Y" and over 14 but not adult-verified, called with mode 1, shows the
                // under-19 purchase alert and returns false.
                if (n == purchaseType && isAllowed && cnBaseContentInfo.isForAdult && !AgeChecks.isAdultVerified()) {
                    showAlert(context.getString(R.string.dialog_description_udner_19age_for_purchase))
                    false
                } else isAllowed
            }
        }
    }

    /**
     * Runs from init; the whole view starts INVISIBLE and is made visible only at the end of
     * updateBuyButtonState.
     */
    private fun initViews() = binding.run {
        shareLayout.setButtonAccessibility("다른 앱에 공유")
        downloadBtn.setPlayerMode(true)
        vDownloadStatus.setPlayerMode(true)
        this@MoviePlayerMovieInfoView.visibility = INVISIBLE
    }

    /**
     * Shows the info button and turns layoutInfo into an expand or collapse toggle. It can be
     * called by any of the three ellipsis checks in setMovieInfo; setOnClickListener replaces the
     * earlier listener, so repeated calls leave one toggle.
     */
    private fun setupInfoToggle() = binding.run {
        infoButton.visibility = VISIBLE
        layoutInfo.setOnClickListener {
            with(layoutInfo) {
                // isSelected on layoutInfo holds the expanded state: selected means expanded, so a
                // tap collapses the name and artist to one line and the description to three.
                if (isSelected) {
                    tvName.run {
                        setLines(1); maxLines = 1
                    }
                    tvArtist.run {
                        setLines(1); maxLines = 1
                    }
                    tvDescription.run {
                        setLines(3); maxLines = 3
                    }
                    isSelected = false
                } else {
                    // Expanding lifts the line limit on all three texts.
                    tvName.maxLines = Int.MAX_VALUE
                    tvArtist.maxLines = Int.MAX_VALUE
                    tvDescription.maxLines = Int.MAX_VALUE
                    isSelected = true
                }
            }
        }
        layoutInfo.setButtonAccessibility(null)
    }

    /**
     * Returns false while the TextView has no layout yet, which is why the callers wait for a
     * global layout pass; otherwise it checks only the last line's ellipsis count.
     */
    private fun isEllipsized(textView: TextView): Boolean {
        val layout = textView.layout ?: return false
        return layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
    }

    /**
     * Stops silently when checkPurchasePermission fails, since that method has already shown the
     * dialog.
     */
    private fun requestPurchase(isVersionBenefit: Boolean) {
        if (!checkPurchasePermission(movieInfo, purchaseType)) return
        // Example: with isVersionBenefit false and vodList null or empty the code is
        // "buy_vodList"; any other case sends "buy_vod".
        val code = if (!isVersionBenefit && vodList.isNullOrEmpty()) {
            "buy_vodList"
        } else "buy_vod"
        movePageEvent!!.onPurchase(context.getString(R.string.purchase), movieCode, code)
    }

    /**
     * Tells other listeners in the app that a like changed; the intent carries no movie code.
     */
    private fun sendDibStateBroadcast() {
        context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("net.cj.cjhv.gs.tving.ACTION_MOVIE_DIB_STATE_CHANGED"))
        }
    }

    /**
     * Handles the result of a play request: a success value is used as a URL and opened, a failure
     * shows the download error, and a cancel does nothing.
     */
    private fun handleDownloadState(status: DownloadResult, movieCode: String?) {
        when (status) {
            is DownloadResult.Success -> openWebPage(status.value as String)
            is DownloadResult.Failure -> handleDownloadError(status.error, movieCode, eventContent)
            is DownloadResult.Cancelled -> Unit
        }
    }

    /**
     * Pause runs at once on the caller's thread, while the other items run their downloader call
     * in lifecycleScope. The menu log is written right after launching, before those calls finish.
     */
    private fun handleMenuAction(dl: Downloader, menuItem: MenuItem, summary: DownloadSummary) {
        summary.movieCode
        when (menuItem) {
            MenuItem.Start, MenuItem.Resume -> lifecycleScope.launch {
                handleDownloadResult(menuItem, dl.start(summary), summary.movieCode)
            }

            MenuItem.Cancel, MenuItem.Delete -> lifecycleScope.launch {
                handleDownloadResult(menuItem, dl.delete(summary), summary.movieCode)
            }

            MenuItem.Play -> lifecycleScope.launch {
                handleDownloadState(dl.play(summary), summary.movieCode)
            }

            MenuItem.Pause -> dl.pause()

            MenuItem.Retry -> lifecycleScope.launch {
                handleDownloadResult(menuItem, dl.retry(summary), summary.movieCode)
            }
        }
        MenuLogger.logMenuAction(eventCollector, menuItem, summary)
    }

    /**
     * Shared result handler for start, resume, delete, cancel and retry; only a successful Start
     * can show the first-download option guide.
     */
    private fun handleDownloadResult(menuItem: MenuItem, result: DownloadResult, movieCode: String?) {
        when (result) {
            is DownloadResult.Success -> {
                // The flag defaults to true, so the guide appears on the first successful start
                // and the flag is then stored as false. If the view is not in a fragment the guide
                // is skipped but the flag is still cleared.
                if (menuItem == MenuItem.Start && preference.getBoolean("PREF_FIRST_DOWNLOAD_START", true)) {
                    findFragmentOrNull(this)?.let { fragment ->
                        showDownloadOptionGuide(fragment, downloadSettings.optionFlow().value as DownloadOption)
                    }
                    preference.put("PREF_FIRST_DOWNLOAD_START", false)
                }
            }

            is DownloadResult.Failure -> handleDownloadError(result.error, movieCode, eventContent)
            is DownloadResult.Cancelled -> Unit
        }
    }

    /**
     * Does nothing after detach, because onDetachedFromWindow sets activity to null.
     */
    private fun openWebPage(landingUrl: String) {
        activity?.let {
            launchUrl(it, landingUrl)
        }
    }

    /**
     * Redraws the compose like button from the current isFan; click handling goes to
     * onFanButtonClick.
     */
    private fun setFanState() {
        binding.btnFan.setContent {
            FanButton(isFan, onClick = { onFanButtonClick() })
        }
    }

    /**
     * Logged-out users get a login dialog and nothing else changes. For logged-in users the like
     * event is sent first, then isFan is flipped and the matching add or remove request starts.
     */
    private fun onFanButtonClick() {
        if (!checkIsLoginUseCase()) {
            val mainActivity = activity as MainActivity
            mainActivity.showDialog(
                dialogType = 3,
                type = 1,
                desc = context.getString(R.string.dialog_description_need_login),
                cancel = StringHelper.getString(context, R.string.common_cancel),
                confirm = StringHelper.getString(context, R.string.scaleup_login),
                cancelFocus = false,
                confirmFunction = { mainActivity.moveToLogin() },
            )
            return
        }

        sendEvent.send(
            getDetailLikeEvent.create(
                channelCode = movieInfo?.channelCode,
                channelName = movieInfo?.channelName,
                programCode = movieInfo?.programCode,
                programName = movieInfo?.name,
                contentCode = movieInfo?.contentCode,
                contentId = movieInfo?.contentCode,
                categoryId2 = movieInfo?.mainCategoryCode,
                genre = movieInfo?.genre,
            )
        )
        // The flip happens before the server answers, but the button is redrawn only in
        // handleRequestResult, which also sets isFan from the result.
        isFan = !isFan

        // Only adding a like writes the like log; removing it writes none.
        if (isFan) {
            mCommunityPresenter.addFan(requestZzim, "M", movieCode)
            LogSender.send(LogEvent.Movie.Like, LogCategory.Movie, movieInfo)
        } else {
            mCommunityPresenter.removeFan(requestCancelZzim, "M", movieCode)
        }
    }

    /**
     * Binds the click handlers for the download, share, downloaded-file play and purchase buttons.
     */
    private fun bindClickListeners() = binding.run {
        btnDownload.setOnClickListener {
            // FragmentManager.findFragment throws when this view is not inside a fragment, and the
            // cast requires that fragment to be a BasePlayerFragment.
            val fragment = FragmentManager.findFragment<Fragment>(this@MoviePlayerMovieInfoView)
            val childFragmentManager = (fragment as BasePlayerFragment).childFragmentManager
            movieInfo?.let { movieInfo ->
                val title = buildVersionedTitle(movieInfo)
                val summary = downloadRepository.getSummary(movieInfo.movieCode.orEmpty())
                // A movie with nothing downloaded yet, or in the Migrated state, starts
                // downloading straight away and sends the click event; any other state opens the
                // download menu instead.
                if (summary.state == DownloadState.NotDownloaded || summary.state == DownloadState.Migrated) {
                    lifecycleScope.launch {
                        handleDownloadResult(MenuItem.Start, downloader.start(summary), summary.movieCode)
                    }
                    sendEvent.send(
                        getDetailClickDownloadEvent.create(
                            channelCode = movieInfo.channelCode,
                            channelName = movieInfo.channelName,
                            programCode = movieInfo.programCode,
                            programName = movieInfo.name,
                            contentCode = movieInfo.contentCode,
                            contentId = movieInfo.contentCode,
                            categoryId2 = movieInfo.mainCategoryCode,
                            genre = movieInfo.genre,
                        )
                    )
                } else {
                    // The menu dialog is shown in the player fragment's child fragment manager,
                    // and its selection returns through onMenuItemSelected.
                    menuListener?.onDownloadMenuOpen(this@MoviePlayerMovieInfoView)
                    DownloadMenuDialogFmt.newInstance(
                        movieCode = summary.movieCode,
                        title = title,
                        duration_sec = movieInfo.duration.toLong(),
                    ).show(childFragmentManager, "DownloadMenuDialogFmt")
                }
            }
        }

        shareLayout.setOnClickListener {
            movieInfo?.let {
                ShareHelper.shareMovie(context, it.movieCode)
            }
        }

        // Uses the lazily stored downloadSummary instead of asking the repository again.
        btnEventDown.setOnClickListener {
            lifecycleScope.launch {
                handleDownloadState(downloader.play(downloadSummary), movieCode)
            }
        }

        // The purchase event is sent before the permission check, so it is recorded even when a
        // dialog blocks the purchase.
        btnPurchase.setOnClickListener {
            sendEvent.send(DetailEvent.Click.Purchase)
            requestPurchase(false)
        }
    }

    /**
     * Built again on each read from the current movieInfo, so errors are reported with the movie
     * shown at that moment; contentCode fills both the first and sixth positions.
     */
    private val eventContent: EventContent
        get() = buildEventContent(
            movieInfo?.contentCode,
            movieInfo?.channelCode,
            movieInfo?.channelName,
            movieInfo?.programCode,
            movieInfo?.name,
            movieInfo?.contentCode,
            movieInfo?.mainCategoryCode,
            movieInfo?.genre,
        )

    /**
     * Exactly one of the three badges ends up visible: original wins over exclusive, and the
     * default badge shows when neither flag is "Y" (compared ignoring case).
     */
    private fun updateOriginalBadge(originalYn: String?, exclusiveYn: String?) = binding.run {
        badgeDefault.visibility = GONE
        badgeOriginal.visibility = GONE
        badgeExclusive.visibility = GONE
        if (!TextUtils.isEmpty(originalYn) && "Y".equals(originalYn, true)) {
            badgeOriginal.visibility = VISIBLE
        } else if (!TextUtils.isEmpty(exclusiveYn) && "Y".equals(exclusiveYn, true)) {
            badgeExclusive.visibility = VISIBLE
        } else {
            badgeDefault.visibility = VISIBLE
        }
    }

    /**
     * These dialog helpers cast activity to MainActivity; the confirm actions of the three
     * two-button helpers forward to movePageEvent.
     */
    private fun showAlert(desc: String) {
        (activity as MainActivity).showDialog(
            dialogType = -1,
            type = 0,
            desc = desc,
            confirm = StringHelper.getString(context, R.string.common_confirm),
            cancelFocus = true,
        )
    }

    private fun showPurchaseConfirm(desc: String) {
        (activity as MainActivity).showDialog(
            dialogType = -1,
            type = 1,
            desc = desc,
            cancel = StringHelper.getString(context, R.string.common_cancel),
            confirm = StringHelper.getString(context, R.string.common_confirm),
            cancelFocus = true,
            confirmFunction = { movePageEvent!!.onAdultVerify() }
        )
    }

    private fun showLoginRequired(desc: String) {
        (activity as MainActivity).showDialog(
            dialogType = -1,
            type = 1,
            desc = desc,
            cancel = StringHelper.getString(context, R.string.common_cancel),
            confirm = StringHelper.getString(context, R.string.scaleup_login),
            cancelFocus = true,
            confirmFunction = { movePageEvent!!.onLogin() }
        )
    }

    private fun showVerifyDialog(desc: String) {
        (activity as MainActivity).showDialog(
            dialogType = -1,
            type = 1,
            desc = desc,
            cancel = StringHelper.getString(context, R.string.common_cancel),
            confirm = StringHelper.getString(context, R.string.common_confirm),
            cancelFocus = true,
            confirmFunction = { movePageEvent!!.onRealNameConfirm() }
        )
    }

    /**
     * The state is pushed to both download widgets only when download is allowed for this movie.
     */
    private fun updateDownloadButton(status: DownloadState, isAvailable: Boolean) = binding.run {
        if (isDownloadable) {
            btnDownload.visibility = VISIBLE
            downloadBtn.updateState(status, isAvailable)
            vDownloadStatus.updateState(status, isAvailable)
        } else {
            btnDownload.visibility = GONE
        }
    }

    /**
     * Fills every field of the info panel from one parsed movie and, unless suppressEvent is set,
     * sends the detail event and log. It is called once per movie result, after movieInfo has been
     * assigned.
     */
    private fun setMovieInfo(info: CNMovieInfo) = binding.run {
        val title = info.formattedTitleString
        val badge = VersionBadge.getPrefix(
            isDirect = info.direct_ver_yn.orEmpty(),
            isSubtitle = info.subtitle_ver_yn.orEmpty(),
            isDub = info.dub_ver_yn.orEmpty(),
        )
        // The badge prefix and the formatted title are joined for the title text, matching
        // buildVersionedTitle.
        updateOriginalBadge(info.tving_original_yn, info.tving_exclusive_yn)
        tvMovieTitle.text = badge + title

        ivGradeIcon.setImageResource(GradeMapper.getIconRes(info.gradeCode))
        ivGradeIcon.contentDescription = GradeMapper.getDescription(info.gradeCode)

        // Example: a billing_package_tag of "SINGLE" shows the pay-type icon and sets payType to
        // 0; null, empty or any other tag hides it and sets 1.
        if (info.billing_package_tag.isNullOrEmpty().not() &&
            "single".equals(info.billing_package_tag, true)
        ) {
            imgPayType.setImageDrawable(resources.getDrawable(R.drawable.img_tag_each))
            imgPayType.visibility = VISIBLE
            payType = 0
        } else {
            imgPayType.visibility = GONE
            payType = 1
        }

        // Hands the movie's identity and credit lists to the menu binder; null actor or director
        // arrays become empty arrays and a null season code becomes an empty string.
        infoListener!!.bind(
            "",
            info.movieCode,
            title,
            info.mainCategoryCode,
            info.genre,
            payType,
            info.actors ?: emptyArray(),
            info.directors ?: emptyArray(),
            info.season_movie_code ?: ""
        )

        if ("Y".equals(info.event_yn, true)) {
            imgEvent.visibility = VISIBLE
        } else {
            imgEvent.visibility = GONE
        }

        // The option icon row is shown when either the pay-type icon or the event icon is visible.
        if ((imgPayType.visibility == VISIBLE) or (imgEvent.visibility == VISIBLE)) {
            llOptionIcon.visibility = VISIBLE
        } else {
            llOptionIcon.visibility = GONE
        }

        // The same-as-cinema flag is checked before the first-open flag, so a movie with both
        // shows the cinema text.
        if ("Y".equals(info.cine_same_yn, true)) {
            openType.visibility = VISIBLE
            openType.text = StringHelper.getString(context, R.string.movieplayermovieinfo_opentyletheater)
        } else if ("Y".equals(info.first_open_yn, true)) {
            openType.visibility = VISIBLE
            openType.text = StringHelper.getString(context, R.string.movieplayermovieinfo_opentyleinitial)
        }

        if (openType.visibility == VISIBLE) {
            llTypeBox.visibility = VISIBLE
        } else {
            llTypeBox.visibility = GONE
        }

        // A formatted release date is preferred; when formatting gives null or empty text, the
        // production year is shown with its own spoken description.
        val product = DateFormatter.format(info.getReleaseDate(), "yyyy.MM.dd")
        if (!product.isNullOrEmpty()) {
            tvProductYear.apply {
                text = product
                contentDescription = "개봉일" + product
            }
        } else {
            tvProductYear.apply {
                text = info.productYear.toString()
                contentDescription = "제작년도" + info.productYear + "년"
            }
        }

        // The like state comes from the loaded movie and is drawn right away.
        isFan = info.isFanContent()
        setFanState()

        // Usually the first read of downloadSummary, so the summary is keyed on this movie's code;
        // it shows only if showMovie allowed download.
        updateDownloadButton(downloadSummary.state, downloadSummary.isAvailable)

        // Tablets load the poster resized to 160 by 229; other devices load it without a target
        // size.
        if (DeviceChecks.isTablet(context)) {
            ImageLoader.loadResized(
                context = context,
                url = info.vPosterImgUrl,
                quality = "360",
                target = ivImage,
                placeholder = R.drawable.empty_184_x_263,
                targetWidth = 160,
                targetHeight = 229
            )
        } else {
            ImageLoader.load(
                context = context,
                url = info.vPosterImgUrl,
                quality = "360",
                target = ivImage,
                placeholder = R.drawable.empty_184_x_263
            )
        }

        // Converts the duration to minutes, rounding to the nearest minute. Example: 5430 becomes
        // (5430 + 30) / 60 = 91; 60 or less is left as is.
        var actualTime = info.duration
        if (actualTime > 60) actualTime = (actualTime + 30) / 60

        // Chooses one of four summary formats: with or without the extra subtitle note when
        // getKOCC_yn is true, and with or without the genre when it is blank.
        tvSummary.text = if (info.getKOCC_yn()) {
            if (info.genre.isNullOrBlank()) {
                String.format(
                    StringHelper.getString(context, R.string.movieplayermovieinfo_summarywithkocc_emptygenre),
                    actualTime, context.getString(R.string.subtitle_yn_description)
                )
            } else {
                String.format(
                    StringHelper.getString(context, R.string.movieplayermovieinfo_summarywithkocc),
                    info.genre, actualTime, context.getString(R.string.subtitle_yn_description)
                )
            }
        } else {
            if (info.genre.isNullOrBlank()) {
                String.format(
                    StringHelper.getString(context, R.string.movieplayermovieinfo_summary_emptygenre),
                    actualTime
                )
            } else {
                String.format(
                    StringHelper.getString(context, R.string.movieplayermovieinfo_summary),
                    info.genre, actualTime
                )
            }
        }

        val directorsString = info.getDirectorsFormattedString()
        if (TextUtils.isEmpty(directorsString)) {
            llName.visibility = GONE
        } else {
            tvName.text = directorsString
            llName.visibility = VISIBLE
            // The layout listeners are one-shot: each removes itself on its first pass and then
            // checks the ellipsis, because the TextView layout only exists after layout.
            tvName.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    tvName.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (isEllipsized(tvName)) setupInfoToggle()
                }
            })
        }

        val actorsString = info.getActorsFormattedString()
        if (actorsString.isEmpty()) {
            llArtist.visibility = GONE
        } else {
            tvArtist.text = actorsString
            llArtist.visibility = VISIBLE
            tvArtist.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    tvArtist.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (isEllipsized(tvArtist)) setupInfoToggle()
                }
            })
        }

        // The description always gets the ellipsis check, even when the story is empty.
        tvDescription.text = info.story
        tvDescription.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                tvDescription.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (isEllipsized(tvDescription)) setupInfoToggle()
            }
        })

        // Skipped when suppressEvent is true, so reloading the panel does not send a second detail
        // event.
        if (!suppressEvent) {
            sendEvent.send(
                getDetailContentEvent.create(
                    channelCode = info.channelCode,
                    channelName = info.channelName,
                    programCode = info.programCode,
                    programName = info.name,
                    contentCode = info.contentCode,
                    contentId = info.contentCode,
                    categoryId2 = info.mainCategoryCode,
                    genre = info.genre,
                )
            )
            LogSender.send(LogEvent.Movie.Detail, LogCategory.Movie, info)
        }
    }

    /**
     * Derives the buy button from the product flags and stored plan settings through
     * calculateBuyButtonStateUseCase; a null product counts as not free, not Apple, not membership
     * and not on sale.
     */
    fun updateBuyButtonState(pr: ProductInfo?) = binding.run {
        val isAvailableForMembership = pr?.isAvailableMembership ?: false
        val isFreeProduct = pr?.isFree ?: false
        val isAppleProduct = pr?.isApple ?: false
        val saleStatus = pr?.saleStatus
        val upgradeDisplayYn = preference.getBoolean("ISUPGRADE_DISP_YN", false)
        val outPackageId = preference.getLong("BILLING_PACKAGE_ID", -1L)
        // A stored package id of -1 means no plan; any other value, including 0, counts as having
        // one.
        var hasUserPlan = outPackageId != -1L

        TvingLog.d("checkProductInfo: isAvailableMembership=${isAvailableForMembership}, isFree=${isFreeProduct}, isApple=${isAppleProduct}, isUpgradeDisplay=${upgradeDisplayYn}, saleStatus=${saleStatus}, packageId=${outPackageId}")

        val input = CalculateBuyButtonStateUseCase.Params(
            isFreeContent = isFreeProduct,
            isAppleContent = isAppleProduct,
            isAvailableForMembership = isAvailableForMembership,
            isSalesAvailable = saleStatus is SaleStatus.Available,
            hasUserPlan = hasUserPlan,
            upgradeDisplayYn = upgradeDisplayYn
        )

        // Only the disabled state sets a grey color and border; the upgrade and subscribe states
        // change only text and enabled state.
        when (calculateBuyButtonStateUseCase(input).state) {
            BuyButtonState.HIDDEN -> {
                btnPurchase.visibility = GONE
                setIsPurchaseButtonNotVisibleFunction(true)
            }

            BuyButtonState.PURCHASE_DISABLED -> {
                btnPurchase.visibility = VISIBLE
                setIsPurchaseButtonNotVisibleFunction(false)
                btnPurchase.text = resources.getString(R.string.movieplayermovieinfo_purchase)
                btnPurchase.setTextColor(ContextCompat.getColor(context, R.color.gray500))
                btnPurchase.setBackgroundResource(R.drawable.bg_border_4e_radius3)
                btnPurchase.isEnabled = false
            }

            BuyButtonState.UPGRADE -> {
                btnPurchase.visibility = VISIBLE
                setIsPurchaseButtonNotVisibleFunction(false)
                btnPurchase.setText(R.string.vodplayer_upgradeavodbuybtn)
                btnPurchase.isEnabled = true
            }

            BuyButtonState.SUBSCRIBE -> {
                btnPurchase.visibility = VISIBLE
                setIsPurchaseButtonNotVisibleFunction(false)
                btnPurchase.setText(R.string.vodplayer_upgradenaverbuybtn)
                btnPurchase.isEnabled = true
            }
        }

        // This is the only place in this view that makes it visible after initViews hid it, so the
        // panel appears once the buy state is known.
        loadingLayout?.visibility = GONE
        this@MoviePlayerMovieInfoView.visibility = VISIBLE
    }

    /**
     * Resets the per-movie code and download flag and shows the loading overlay before asking for
     * the movie; the answer arrives through onRequestResult.
     */
    fun showMovie(movieCode: String, isShowDownload: Boolean) {
        this.movieCode = movieCode
        this.isDownloadable = isShowDownload
        loadingLayout?.visibility = VISIBLE
        mcmsPresenter.requestMovie(requestMovieInfo, movieCode, "", "")
    }

    /**
     * Dispatches on the request code; codes other than the three known ones are ignored.
     */
    fun handleRequestResult(i: Int, result: String?) {
        val parser = CNJsonParser()

        when (i) {
            requestMovieInfo -> {
                val info = parser.parseMovieInfo(result)
                // movieInfo is cleared to null when parsing fails, so later actions see no movie.
                movieInfo = info
                // On a failed parse only the loading overlay is hidden, and loadingLayout must
                // have been set by then; the view itself stays invisible unless
                // updateBuyButtonState runs.
                if (info == null) {
                    loadingLayout!!.visibility = GONE
                    return
                }
                setMovieInfo(info)
                playerDetailViewModel?.setHorizontalImageUrl(movieInfo?.horizontalImageUrl)
                playerDetailViewModel?.setVerticalImageUrl(movieInfo?.verticalImageUrl)
                playerDetailViewModel?.setGradeType(GradeMapper.getGradeType(movieInfo?.gradeCode))
            }

            requestZzim -> {
                // A failed add sets isFan back to false, undoing the flip made in
                // onFanButtonClick; only success shows the toast and emits the added code.
                isFan = parser.isSuccessResult(result)
                if (isFan) {
                    Toast.makeText(
                        context,
                        StringHelper.getString(context, R.string.movieplayermovieinfo_zzim),
                        Toast.LENGTH_SHORT
                    ).show()
                    lifecycleScope.launch {
                        FanEventBus.added().emit(listOf(movieInfo?.movieCode ?: ""))
                    }
                }
                setFanState()
                // The button is redrawn and the broadcast sent after both success and failure.
                sendDibStateBroadcast()
            }

            requestCancelZzim -> {
                // A failed removal sets isFan back to true; only success shows the toast and emits
                // the removed code.
                isFan = !parser.isSuccessResult(result)
                if (!isFan) {
                    Toast.makeText(
                        context,
                        StringHelper.getString(context, R.string.movieplayermovieinfo_cancelzzim),
                        Toast.LENGTH_SHORT
                    ).show()
                    lifecycleScope.launch {
                        FanEventBus.removed().emit(listOf(movieInfo?.movieCode ?: ""))
                    }
                }
                setFanState()
                sendDibStateBroadcast()
            }
        }
    }

    override fun onPlayerVisibilityChanged(isShow: Boolean) = Unit

    /**
     * Queries the repository again instead of using the stored summary, and updates the button
     * only when the returned summary belongs to the current movie.
     */
    fun refreshDownloadSummary() {
        movieInfo?.let {
            val summary = downloadRepository.getSummary(it.movieCode.orEmpty())
            if (it.movieCode == summary.movieCode) {
                updateDownloadButton(summary.state, summary.isAvailable)
            }
        }
    }

    fun sendMovieInfoLog() {
        LogSender.send(LogEvent.Movie.Info, LogCategory.Movie, movieInfo)
    }

    /**
     * Presenter callback; the result is cast to String? and passed to handleRequestResult with its
     * request code.
     */
    override fun onRequestResult(i: Int, any: Any?) {
        handleRequestResult(i, any as String?)
    }

    /**
     * Both values are stored as given; the binder is needed by setMovieInfo and the layout by the
     * loading steps.
     */
    fun setListenerAndLayout(binder: MovieInfoMenu.Binder?, layout: FrameLayout?) {
        infoListener = binder
        loadingLayout = layout
    }

    /**
     * Called by DownloadMenuDialogFmt with the chosen item and the summary it was opened for.
     */
    override fun onMenuItemSelected(menuItem: MenuItem, summary: DownloadSummary) {
        handleMenuAction(downloader, menuItem, summary)
    }

    /**
     * Registers the like receiver for the same action that sendDibStateBroadcast sends; the
     * matching unregister is in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(dibDeletedReceiver, IntentFilter("net.cj.cjhv.gs.tving.ACTION_MOVIE_DIB_STATE_CHANGED"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this the dialog helpers and openWebPage have no activity to use, and both
        // presenters are destroyed.
        activity = null
        mcmsPresenter.destroy()
        mCommunityPresenter.destroy()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(dibDeletedReceiver)
    }

    /**
     * Only events for the movie passed to showMovie update the button; other event types are
     * ignored.
     */
    fun onDownloadEvent(downloadEvent: DownloadEvent) {
        when (downloadEvent) {
            is DownloadEvent.StateChanged -> {
                movieCode?.let { movieCode ->
                    if (movieCode == downloadEvent.movieCode) {
                        // Failed and Completed re-read the summary so its availability is current;
                        // other states reuse the stored summary's availability with the new state.
                        val summary = if (downloadEvent.state is DownloadState.Failed ||
                            downloadEvent.state is DownloadState.Completed
                        ) {
                            downloadRepository.getSummary(downloadEvent.movieCode)
                        } else downloadSummary
                        updateDownloadButton(downloadEvent.state, summary.isAvailable)
                    }
                }
            }

            is DownloadEvent.Deleted -> {
                // A deletion always re-reads the summary, so the button shows the repository's
                // state after the delete.
                movieCode?.let { movieCode ->
                    if (movieCode == downloadEvent.movieCode) {
                        val downloadItem = downloadRepository.getSummary(downloadEvent.movieCode)
                        updateDownloadButton(downloadItem.state, downloadItem.isAvailable)
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * The visibility value is applied to the downloaded-file play button as given.
     */
    fun setBtnDownloadFilePlayVisibility(visibility: Int) {
        binding.btnEventDown.visibility = visibility
    }

    fun setMovePageEvent(movePageEvent: MovieInfoMenu.MovePageEvent?) {
        this.movePageEvent = movePageEvent
    }

    fun setPlayerDetailViewModel(playerDetailViewModel: PlayerDetailViewModel) {
        this.playerDetailViewModel = playerDetailViewModel
    }

    companion object

    /**
     * Passes each state emitted by the header flow to callHandleDownloadState with the code from
     * getMovieCodeOf, using an empty code when that returns null.
     */
    internal class TextFlowSink(
        private val view: MoviePlayerMovieInfoView
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            callHandleDownloadState(view, value, getMovieCodeOf(view) ?: "")
        }
    }

    /**
     * Collects the header flow from getDownloader for the code getMovieCodeOf returns, or an empty
     * code, into a TextFlowSink for the same view.
     */
    internal class TextFlowCollector(
        private val view: MoviePlayerMovieInfoView
    ) {
        suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            getDownloader(view).headerFlow(getMovieCodeOf(view) ?: "").collect(TextFlowSink(view))
        }
    }

    /**
     * Passes each state to callHandleDownloadResult with PayType.Group.Default and the code from
     * movieCodeProvider, read again on every value.
     */
    internal class GenreFlowSink(
        private val view: MoviePlayerMovieInfoView,
        private val movieCodeProvider: MovieCodeProvider
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            callHandleDownloadResult(view, PayType.Group.Default, value, movieCodeProvider.getMovieCode())
        }
    }

    /**
     * Collects the movie-info flow for the provider's current code into a GenreFlowSink.
     */
    internal class GenreFlowCollector(
        private val view: MoviePlayerMovieInfoView,
        private val movieCodeProvider: MovieCodeProvider
    ) {
        suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            getDownloader(view).movieInfoFlow(movieCodeProvider.getMovieCode()).collect(GenreFlowSink(view, movieCodeProvider))
        }
    }

    // Shows the info toggle once the last visible line of the text is ellipsized.
    class DescriptionEllipsisListener(
        private val binding: MovieInfoBinding,
        private val view: MoviePlayerMovieInfoView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Description variant: the listener is removed before the layout check, so a pass without
         * a layout still ends the check.
         */
        override fun onGlobalLayout() {
            binding.descriptionView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val layout = binding.descriptionView.layout ?: return

            val lineCount = layout.lineCount
            if (lineCount > 0) {
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                if (ellipsisCount > 0) {
                    callSetupInfoToggle(view)
                }
            }
        }
    }

    class SubtitleEllipsisListener(
        private val binding: MovieInfoBinding,
        private val view: MoviePlayerMovieInfoView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Subtitle variant: a pass without a layout returns while still registered, so the
            // check runs again on the next layout pass.
            val layout = binding.subtitleView.layout ?: return

            binding.subtitleView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val lineCount = layout.lineCount
            if (lineCount > 0) {
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                if (ellipsisCount > 0) {
                    callSetupInfoToggle(view)
                }
            }
        }
    }

    class TitleEllipsisListener(
        private val binding: MovieInfoBinding,
        private val view: MoviePlayerMovieInfoView
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Title variant: same order as the subtitle check, waiting for a layout before removing
         * itself and checking the last line.
         */
        override fun onGlobalLayout() {
            val layout = binding.titleView.layout ?: return

            binding.titleView.viewTreeObserver.removeOnGlobalLayoutListener(this)

            val lineCount = layout.lineCount
            if (lineCount > 0) {
                val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
                if (ellipsisCount > 0) {
                    callSetupInfoToggle(view)
                }
            }
        }
    }

    /**
     * Passes each state to callHandleDownloadResult with its own payType and the provider's code
     * read on each value.
     */
    internal class SummaryFlowSink(
        private val view: MoviePlayerMovieInfoView,
        private val payType: PayType,
        private val movieCodeProvider: MovieCodeProvider
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            callHandleDownloadResult(view, payType, value, movieCodeProvider.getMovieCode())
        }
    }

    /**
     * Collects the summary flow of the given downloader for the provider's current code into a
     * SummaryFlowSink.
     */
    internal class SummaryFlowCollector(
        private val downloader: Downloader,
        private val movieCodeProvider: MovieCodeProvider,
        private val view: MoviePlayerMovieInfoView,
        private val payType: PayType
    ) {
        suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            downloader.summaryFlow(movieCodeProvider.getMovieCode()).collect(SummaryFlowSink(view, payType, movieCodeProvider))
        }
    }

    /**
     * Passes each header state to callHandleDownloadState with the provider's current code.
     */
    internal class HeaderFlowSink(
        private val view: MoviePlayerMovieInfoView,
        private val movieCodeProvider: MovieCodeProvider
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            callHandleDownloadState(view, value, movieCodeProvider.getMovieCode())
        }
    }

    /**
     * Collects the header flow of the given downloader for the provider's code into a
     * HeaderFlowSink.
     */
    internal class HeaderFlowCollector(
        private val downloader: Downloader,
        private val movieCodeProvider: MovieCodeProvider,
        private val view: MoviePlayerMovieInfoView
    ) {
        suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            downloader.headerFlow(movieCodeProvider.getMovieCode()).collect(HeaderFlowSink(view, movieCodeProvider))
        }
    }

    /**
     * Passes each related-flow state to callHandleDownloadResult with its payType and the
     * provider's current code.
     */
    internal class RelatedFlowSink(
        private val view: MoviePlayerMovieInfoView,
        private val payType: PayType,
        private val movieCodeProvider: MovieCodeProvider
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            callHandleDownloadResult(view, payType, value, movieCodeProvider.getMovieCode())
        }
    }

    /**
     * Collects the related flow of the given downloader for the provider's code into a
     * RelatedFlowSink.
     */
    internal class RelatedFlowCollector(
        private val downloader: Downloader,
        private val movieCodeProvider: MovieCodeProvider,
        private val view: MoviePlayerMovieInfoView,
        private val payType: PayType
    ) {
        suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            downloader.relatedFlow(movieCodeProvider.getMovieCode()).collect(RelatedFlowSink(view, payType, movieCodeProvider))
        }
    }

    /**
     * Passes each movie-info state to callHandleDownloadResult with its payType and the provider's
     * current code.
     */
    internal class MovieInfoFlowSink(
        private val view: MoviePlayerMovieInfoView,
        private val payType: PayType,
        private val movieCodeProvider: MovieCodeProvider
    ) : FlowCollector<DownloadState> {

        override suspend fun emit(value: DownloadState) {
            callHandleDownloadResult(view, payType, value, movieCodeProvider.getMovieCode())
        }
    }

    /**
     * Collects the movie-info flow of the given downloader for the provider's code into a
     * MovieInfoFlowSink.
     */
    internal class MovieInfoFlowCollector(
        private val downloader: Downloader,
        private val movieCodeProvider: MovieCodeProvider,
        private val view: MoviePlayerMovieInfoView,
        private val payType: PayType
    ) {
        suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            downloader.movieInfoFlow(movieCodeProvider.getMovieCode()).collect(MovieInfoFlowSink(view, payType, movieCodeProvider))
        }
    }
}
