/*
 * Implements a one-argument function whose body is chosen by caseIndex: cases 0 through 28 each
 * have their own branch, and any other index runs the intro-login branch at the end. Each branch
 * casts firstCaptured, secondCaptured and the invocation argument to the types it expects, so
 * pairing an index with the wrong captures fails with ClassCastException only when invoke runs,
 * not at construction. The branches cover settings-screen event routing, ad and link click
 * routing, Compose-style placement at offsets, reference-counted store entries, player log
 * parameter building and worker shutdown bookkeeping. Most branches return Unit; cases 4, 25, 26
 * and 27 return a Disposable or Disposable2 built from their captures, and case 8 returns null for
 * an event type it does not list.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.ralromex.account.my.device.MySettingDeviceActivity
import com.ralromex.account.my.downloadquality.MySettingDownloadQualityActivity
import com.ralromex.account.my.notisetting.MySettingNotificationActivity
import com.ralromex.account.my.setting.MySettingActivity
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.TransitionAnimation
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.presentation.intro.ScaleupIntroActivity
import com.ralromex.web.scaleup.TvingWebActivity
import com.ralromex.web.scaleup.type.WebViewType
import java.io.Serializable
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.Unit
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.common.recommend.VodPlayerRecommendView

// One function object shared by several unrelated callbacks. caseIndex selects the body;
// the two captured values are what that body reads.
class BranchingLambda : Function1<Any?, Any?> {
    /**
     * Fixed at construction; 0 to 28 select a dedicated branch in invoke, and every other value,
     * negative ones included, falls through to the final else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Read-only after construction. Its required runtime type depends on caseIndex, for example a
     * VideoDetailContentViewModel for case 0 and a WebView for case 4.
     */
    @JvmField
    val firstCaptured: Any?

    @JvmField
    val secondCaptured: Any?

    constructor(caseIndex: Int, firstCaptured: Any?, secondCaptured: Any?) {
        this.caseIndex = caseIndex
        this.firstCaptured = firstCaptured
        this.secondCaptured = secondCaptured
    }

    /**
     * Overload for a function-typed second capture; it stores the same two fields as the other
     * constructor, only in a different order, so both build equivalent objects.
     */
    constructor(caseIndex: Int, firstCaptured: Any?, secondCaptured: Function1<*, *>?) {
        this.caseIndex = caseIndex
        this.secondCaptured = secondCaptured
        this.firstCaptured = firstCaptured
    }

    /**
     * The argument's expected type also varies by caseIndex, and branches cast it before using it,
     * so a mismatched argument throws rather than being skipped.
     */
    override fun invoke(it: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val holder = firstCaptured as VideoDetailContentViewModel
                // The captured function receives the collapse fraction, which is always in the 0
                // to 1 range, and its result is later cast to BrushValue.
                val refreshSeekBarState = secondCaptured as (Float) -> Any?
                val span = it as SpeedChangerViewModel
                // Only the first visible item is inspected; items further down the list do not
                // affect the fraction.
                val appBar = ListUtils.firstOrNull(holder.layoutInfo().visibleItems) as TvingAppBar?
                val storyLoadedPx = holder.firstVisibleIndex()
                // Once the list has scrolled past its first item, or nothing is visible, the
                // header is treated as fully collapsed and the fraction is 1.
                val collapseFraction = if (storyLoadedPx > 0 || appBar == null) {
                    1f
                } else {
                    // The cast requires the first visible item to be this app-bar item type; any
                    // other item type throws here.
                    val bar = appBar as TvingAppBarItem
                    val range = bar.size
                    val progress = -bar.offset.toFloat()
                    val threshold = range * 0.3f
                    // The fraction is scrolled distance over 30% of the item size. For example,
                    // size 200 and offset -30 give threshold 60 and fraction 0.5; offset -100
                    // gives 1.67, clamped to 1; a positive offset of 10 gives a negative value,
                    // clamped to 0. A size of 0 or less makes the threshold non-positive, so 1 is
                    // returned instead of dividing by zero.
                    if (threshold <= 0f) 1f else (progress / threshold).coerceIn(0f, 1f)
                }
                // Only the mapped BrushValue varies between calls; every other argument passed to
                // drawRect is a constant.
                SpeedChangerViewModel.drawRect(
                    span,
                    refreshSeekBarState(collapseFraction) as BrushValue,
                    0L,
                    0L,
                    0f,
                    null,
                    null,
                    0,
                    126,
                )
                Unit
            }
            1 -> {
                val failAndResetChecking = secondCaptured as (Any?) -> Any?
                val payload = firstCaptured as TdsIcons
                it as TypeList
                // Reports the captured icon's value, wrapped in ErrorInfoWarning, to the captured
                // failure callback; nothing from the argument is forwarded.
                failAndResetChecking(
                    ErrorInfoWarning(payload.value)
                )
                Unit
            }
            2 -> {
                val onClickUnavailableInSeries = secondCaptured as (Any?) -> Any?
                val item = firstCaptured as VideoViewModel
                val lifecycle = it as VideoItem
                // The event combines the clicked item's code and title with the series code held
                // by the captured view model.
                onClickUnavailableInSeries(
                    MovieClickEvent(lifecycle.code, item.seriesCode, lifecycle.title)
                )
                Unit
            }
            3 -> {
                val span = firstCaptured as Subscriber
                val key = secondCaptured as UnitId
                // Each call adds a new WikiLabelCrossReference pairing the raw argument with the
                // captured key to the subscriber's entries.
                span.entries.add(
                    WikiLabelCrossReference(it, key),
                )
                Unit
            }
            4 -> {
                val webView: View = firstCaptured as WebView
                val visible = secondCaptured as ValueHolder<*>
                it as EventResult
                // The vertical scrollbar is disabled before the scroll listener is attached, and
                // the listener gets the captured ValueHolder to report into.
                webView.isVerticalScrollBarEnabled = false
                webView.setOnScrollChangeListener(
                    ScrollVisibilityListener(visible)
                )
                // Unlike most branches this one returns a Disposable built from the WebView
                // instead of Unit.
                Disposable(webView, 14)
            }
            5 -> {
                val activity = firstCaptured as MySettingActivity
                val transitionVisiblePendingRefresh = secondCaptured as MutableValue<Boolean>
                it as SurfaceCallback
                // SettingUnchanged is matched by equality, not by type; it only sets the
                // pending-refresh flag, and none of the event branches below run for it.
                if (it == SettingUnchanged) {
                    transitionVisiblePendingRefresh.value = true
                } else {
                    // Intent.FLAG_ACTIVITY_CLEAR_TOP
                    val clearTopFlag = 67108864
                    // The event subtypes are tested in order and at most one branch runs; an event
                    // that matches none of them changes nothing.
                    if (it is FinishEvent) {
                        activity.finish()
                    } else if (it is ChangeNightEvent) {
                        val event = it
                        // The night and login toggles follow the same pattern: the analytics event
                        // is sent first, then a SettingToggleJob is launched in the view model's
                        // scope. They differ only in the event class and the job's final argument,
                        // 1 here and 0 for login.
                        val enabled = event.enabled
                        val dispatcher = activity.viewModel.analytics
                        val nightChanged = NightChanged(enabled)
                        dispatcher.send(nightChanged)
                        val viewModel = activity.viewModel
                        Coroutines.launch(
                            ViewModelScopes.scope(viewModel),
                            null,
                            null,
                            SettingToggleJob(viewModel, enabled, null, 1),
                            3,
                        )
                    } else if (it is ChangeLoginEvent) {
                        val event = it
                        val tvingLoginYn = event.enabled
                        val dispatcher = activity.viewModel.analytics
                        val loginChanged = LoginChanged(tvingLoginYn)
                        dispatcher.send(loginChanged)
                        val viewModel = activity.viewModel
                        Coroutines.launch(
                            ViewModelScopes.scope(viewModel),
                            null,
                            null,
                            SettingToggleJob(viewModel, tvingLoginYn, null, 0),
                            3,
                        )
                    } else if (it is ChangeWifiEvent) {
                        // Turning Wi-Fi-only on is not applied in this branch; it shows a
                        // confirmation dialog whose confirm button runs SettingDialogAction with
                        // selector 3 and whose close button runs selector 4.
                        if (it.enabled) {
                            val dialog = TdsDialogFactory.newDialog(
                                TdsDialogData(
                                    TdsDialogData.Title("", false),
                                    Objects.requireNonNull<String?>(
                                        activity.getString(
                                            R.string.my_dialog_description_wifi_only_download,
                                        ),
                                    ),
                                    null,
                                    TdsDialogData.ButtonAction(
                                        UiText.Res(
                                            R.string.my_dialog_btn_wifi_only_download,
                                        ),
                                        SettingDialogAction(activity, 3),
                                    ),
                                    TdsDialogData.ButtonAction(
                                        UiText.Res(R.string.common_close),
                                        SettingDialogAction(activity, 4),
                                    ),
                                ),
                                false,
                                null,
                                null,
                                30,
                            )
                            dialog.show(activity.getSupportFragmentManager(), "TdsDialog")
                        } else {
                            // Turning Wi-Fi-only off needs no confirmation, so the change is
                            // logged and applied at once.
                            activity.viewModel.analytics.send(WifiChanged(false))
                            activity.viewModel.updateWifiOnly(false)
                        }
                    } else if (it is OpenQualityEvent) {
                        activity.navigator
                        val act: Activity? = AppUtils.findActivity(activity)
                        if (act != null) {
                            ActivityLauncher.start(
                                act,
                                MySettingDownloadQualityActivity::class.java,
                                null,
                                null,
                                null,
                                14,
                            )
                        }
                    } else if (it is DeleteDownloadsEvent) {
                        // Below API level R (30) both storage permissions are required. From R on
                        // the array is empty, so the check loop finds nothing denied and the
                        // delete confirmation shows directly.
                        val permissions =
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                arrayOf<String>(
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                )
                            } else {
                                arrayOf<String>()
                            }
                        activity.allDownloadedVideosDeletionPermissionChecker
                        val ctx: Activity? = AppUtils.findActivity(activity)
                        if (ctx != null) {
                            val denied = ArrayList<String>()
                            for (permission in permissions) {
                                // Any non-zero result from checkPermission counts as denied.
                                if (ActivityLauncher.checkPermission(ctx, permission) != 0) {
                                    denied.add(permission)
                                }
                            }
                            // With every permission held, a delete confirmation is shown whose
                            // cancel button has no action. Otherwise the launcher requests the
                            // full permission array, not only the denied entries.
                            if (denied.isEmpty()) {
                                val dialog = TdsDialogFactory.newDialog(
                                    TdsDialogData(
                                        TdsDialogData.Title("", false),
                                        Objects.requireNonNull<String?>(
                                            activity.getString(
                                                R.string.my_dialog_description_all_downloaded_videos_deletion,
                                            ),
                                        ),
                                        null,
                                        TdsDialogData.ButtonAction(
                                            UiText.Res(R.string.common_delete),
                                            SettingDialogAction(activity, 0),
                                        ),
                                        TdsDialogData.ButtonAction(
                                            UiText.Res(R.string.common_cancel),
                                            null,
                                        ),
                                    ),
                                    false,
                                    null,
                                    null,
                                    30,
                                )
                                dialog.show(activity.getSupportFragmentManager(), "TdsDialog")
                            } else {
                                activity.allDownloadedVideosDeletionPermissionLauncher.launch(permissions)
                            }
                        } else {
                            // When no Activity can be found from the settings activity, the
                            // failure is logged and the permission request is still launched with
                            // the full array.
                            TvingLog.e(
                                "hasAllDownloadedVideosDeletionPermission failed: context is not Activity",
                            )
                            activity.allDownloadedVideosDeletionPermissionLauncher.launch(permissions)
                        }
                    } else if (it is OpenDeviceEvent) {
                        activity.navigator
                        // The device screen is started for a result through
                        // deviceActivityLauncher, with the clear-top flag.
                        NavigationUtils.launchForResult(
                            activity.deviceActivityLauncher,
                            activity,
                            MySettingDeviceActivity::class.java,
                            CollectionUtils.listOf(clearTopFlag),
                            null,
                            null,
                            56,
                        )
                    } else if (it is OpenExperimentEvent) {
                        // LoginDeviceList is logged before navigating. The web activity then opens
                        // in settings mode with a bottom-to-top enter and top-to-bottom exit
                        // slide, and the current intent is passed along.
                        activity.viewModel.analytics.send(LoginDeviceList.instance)
                        activity.navigator
                        val intent: Intent = activity.intent
                        val act: Activity? = AppUtils.findActivity(activity)
                        if (act != null) {
                            val map = MapUtils.mapOf(
                                "KEY_WEB_VIEW_TYPE" to WebViewType.SETTING,
                                "KEY_TRANSITION_ANIMATION" to TransitionAnimation(
                                    ScreenTransition.ENTER_SLIDE_BOTTOM_TO_TOP,
                                    ScreenTransition.EXIT_SLIDE_TOP_TO_BOTTOM,
                                ),
                            )

                            ActivityLauncher.start(
                                act,
                                TvingWebActivity::class.java,
                                null,
                                map,
                                intent,
                                2,
                            )
                        }
                    } else if (it is OpenNotificationEvent) {
                        val activityClass = MySettingNotificationActivity::class.java
                        // This launch passes the settings activity directly, not an activity
                        // looked up from it as the other branches do.
                        ActivityLauncher.start(activity, activityClass, null, null, null, 14)
                    } else if (it is OpenPrivacyEvent) {
                        activity.navigator
                        activity.getString(R.string.my_setting_item_privacy_consent)
                        val serializable: Serializable =
                            activity.viewModel.urlProvider.getUrl(WebViewUrlType.PrivacyConsent)
                        // A failed URL lookup is only logged; the web screen is still started with
                        // whatever asStringOrEmpty returns for that result.
                        val error = ResultErrors.exceptionOrNull(serializable)
                        if (error != null) {
                            TvingLog.e(error)
                        }
                        val url = ComposeUtils4.asStringOrEmpty(serializable)
                        val act: Activity? = AppUtils.findActivity(activity)
                        if (act != null) {
                            val activityClass = TvingWebActivity::class.java
                            val map = MapUtils.mapOf(
                                "KEY_URL_RECEIVED_FROM_BRIDGE" to url,
                                "KEY_TRANSITION_ANIMATION" to TransitionAnimation(
                                    ScreenTransition.ENTER_SLIDE_RIGHT_TO_LEFT,
                                    ScreenTransition.EXIT_SLIDE_LEFT_TO_RIGHT,
                                ),
                            )
                            // The clear-top flag is applied here too, with a right-to-left enter
                            // slide and a left-to-right exit slide.
                            ActivityLauncher.start(
                                act,
                                activityClass,
                                CollectionUtils.listOf(clearTopFlag),
                                map,
                                null,
                                8,
                            )
                        }
                    } else if (it is OpenAboutEvent) {
                    } else if (it is OpenExperimentLabEvent) {
                        activity.experimentLabLauncher
                    }
                }
                Unit
            }
            6 -> {
                val parameters = secondCaptured as Bundle
                val parentMenuType = firstCaptured as MenuType
                val navigatedFragment = it as Fragment
                // Destinations that are not a HomeFragment are ignored. Selecting HOME resets the
                // home scroll positions, and any other menu type is forwarded together with the
                // captured bundle.
                val homeFragment = navigatedFragment as? HomeFragment
                val matchedFragment = homeFragment
                if (matchedFragment != null) {
                    if (parentMenuType == MenuType.HOME) {
                        matchedFragment.resetScrollPositions(true)
                    } else {
                        matchedFragment.onMenuSelectedWithBundle(parentMenuType, parameters)
                    }
                }
                Unit
            }
            7 -> {
                val label = secondCaptured as LabelChannel
                val wikiCacheKey = firstCaptured as ReferenceEntry
                val activityForBehavior = it as WikiLabelCacheEntry
                // The captured entry is cancelled with a null cause before the channel completes
                // with the argument; the cast requires the channel to be a LabelChannelImpl.
                wikiCacheKey.cancel(null)
                (label as LabelChannelImpl).complete(activityForBehavior)
                Unit
            }
            8 -> {
                val managerProvider = firstCaptured as Context
                val onPlaybackMove = secondCaptured as (Any?) -> Any?
                it as AdEvent2
                // AdClick is routed by band and link. Clicks from the search-recommend-keyword
                // band are dropped, a missing or blank link plays the content by its code, and any
                // other link is opened through ExternalIntents with the captured context.
                if (it is AdClick) {
                    val item = it
                    val param = item.content
                    val band = item.band
                    if (band != BandType.SEARCH_RECOMMEND_KEYWORD) {
                        val link = LinkUtils.extractLink(param)
                        if (link == null || StringUtils2.isBlank(link)) {
                            onPlaybackMove(
                                PlaybackRoute(
                                    param.contentCode(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                ),
                            )
                        } else {
                            val linkRegex = ExternalIntents.urlRegex
                            ExternalIntents.open(
                                managerProvider,
                                link,
                            )
                        }
                    }
                } else if (it is TextSearchEvent) {
                    // A null keyword becomes an empty string, so a Tab route is still emitted.
                    val item = it
                    val text = item.keyword.orEmpty()
                    onPlaybackMove(Tab(text))
                } else if (it is OpenLinkEvent) {
                    val item = it
                    val link = item.url
                    // A null or empty URL is ignored. Web URLs open through ExternalIntents, and
                    // anything else is handed to openDeepLink.
                    if (link != null && link.length > 0) {
                        if (ButtonComposables.isWebUrl(link)) {
                            val linkRegex = ExternalIntents.urlRegex
                            ExternalIntents.open(
                                managerProvider,
                                link,
                            )
                        } else {
                            NavigationUtils.openDeepLink(
                                managerProvider,
                                link,
                            )
                        }
                    }
                } else if (it is ClickEvent5) {
                } else if (it is OpenTabEvent) {
                } else {
                    // Event types not matched above report a failure and make invoke return null
                    // instead of Unit.
                    ErrorReporter2.fail()
                    return null
                }
                Unit
            }
            9 -> {
                val cinemaDetailFragment = firstCaptured as VodDetailFragment
                val membershipPromptKey = secondCaptured as MembershipKeyBase
                val movieFragment = it as View
                var ctaType = null as? VodPlayerRecommendView
                cinemaDetailFragment.recommendViewModel()
                // Only a VodPlayerRecommendView receives the captured recommendations; any other
                // View is left as it is.
                when (movieFragment) {
                    is VodPlayerRecommendView -> {
                        ctaType = movieFragment
                    }
                }

                if (ctaType != null) {
                    ctaType.setRecommends(membershipPromptKey)
                }
                Unit
            }
            10 -> {
                val vodDetailFragment = firstCaptured as EpisodeDetailFragment
                val membershipPromptKey = secondCaptured as MembershipKeyBase
                val episodeFragment = it as View
                var ctaType = null as? VodPlayerRecommendView
                vodDetailFragment.recommendViewModel()
                // Same selection as the previous case, but the captured fragment is the episode
                // detail fragment.
                when (episodeFragment) {
                    is VodPlayerRecommendView -> {
                        ctaType = episodeFragment
                    }
                }

                if (ctaType != null) {
                    ctaType.setRecommends(membershipPromptKey)
                }
                Unit
            }
            11 -> {
                val layoutNode = firstCaptured as OffsetModifierNode
                val layer = secondCaptured as PlaceableItem
                val placeable = it as AbstractPlaceable
                // rtlAware selects placeRelative; otherwise place is used. In both cases the
                // node's x and y are converted with the placeable's roundToPx first.
                val rtl = layoutNode.rtlAware
                val density = layoutNode.x
                if (rtl) {
                    AbstractPlaceable.placeRelative(
                        placeable,
                        layer,
                        placeable.roundToPx(density),
                        placeable.roundToPx(layoutNode.y),
                    )
                } else {
                    placeable.place(layer, placeable.roundToPx(density), placeable.roundToPx(layoutNode.y), 0f)
                }
                Unit
            }
            12 -> {
                val layoutNode = firstCaptured as OffsetPxModifierNode
                val layer = secondCaptured as PlaceableItem
                val placeable = it as AbstractPlaceable
                // The offset function returns a packed pair with x in the high 32 bits and y in
                // the low 32 bits. For example, packed 0x0000000A00000014 gives x = 10 and y = 20.
                // Masking and then calling toInt keeps a negative y, because its low 32 bits
                // reappear as a negative Int.
                val packedValue = (layoutNode.offset.invoke(placeable) as PackedIntPair2).packedValue

                if (layoutNode.rtlAware) {
                    AbstractPlaceable.placeRelativeAt(
                        placeable,
                        layer,
                        (packedValue shr 32).toInt(),
                        (packedValue and 0xFFFFFFFFL).toInt(),
                    )
                } else {
                    AbstractPlaceable.placeWithLayer(
                        placeable,
                        layer,
                        (packedValue shr 32).toInt(),
                        (packedValue and 0xFFFFFFFFL).toInt(),
                        null,
                        12,
                    )
                }
                Unit
            }
            13 -> {
                val layoutNode = firstCaptured as PaddingOffsetNode
                val layer = secondCaptured as PlaceableItem
                val placeable = it as AbstractPlaceable
                // Same placement as case 11, but read from a PaddingOffsetNode.
                val rtl = layoutNode.rtlAware
                val density2 = layoutNode.x
                if (rtl) {
                    AbstractPlaceable.placeRelative(
                        placeable,
                        layer,
                        placeable.roundToPx(density2),
                        placeable.roundToPx(layoutNode.y),
                    )
                } else {
                    placeable.place(layer, placeable.roundToPx(density2), placeable.roundToPx(layoutNode.y), 0f)
                }
                Unit
            }
            14 -> {
                val action = secondCaptured as AppDataManager
                val categoryClickOnKeyboard = firstCaptured as Function2<Any?, Any?, Any?>
                // The argument must be an ElementKeyImpl. Its value and the manager's current
                // state are passed, in that order, to the captured two-argument function.
                val item = it as ElementKey as ElementKeyImpl
                val prototypeState = item.value
                val spine = action.state().current
                categoryClickOnKeyboard(prototypeState, spine)
                Unit
            }
            15 -> {
                val prefetchInfoRegistry = firstCaptured as ValueHolder<*>
                val enabledStates = secondCaptured as ArrayList<*>
                val placeable = it as AbstractPlaceable
                val internalKey = ListActionFunction(2, enabledStates)
                // isPlacing is true only while the ListActionFunction built from the captured list
                // runs on this placeable, so placement done inside that call sees the flag set.
                placeable.isPlacing = true
                internalKey.invoke(placeable)
                placeable.isPlacing = false
                prefetchInfoRegistry.value
                Unit
            }
            16 -> {
                val listener = firstCaptured as Controller
                val binaryConstraintContainer = secondCaptured as ContentInfo
                val item = it as ContentReaction
                // The reaction is logged under the player-controller screen, with log data derived
                // from the captured ContentInfo.
                listener.log(
                    item,
                    LogScreen.PLAYER_CONTROLLER,
                    ContentMappers.toLogData(binaryConstraintContainer),
                )
                Unit
            }
            17 -> {
                val playerTitle = firstCaptured as PlayerFragment
                val playerArguments = secondCaptured as ErrorInfo
                val screenshots = it as LogParamBuilder
                // The builder is filled in three steps: content from the player view model's
                // current ContentInfo plus the fragment's screen name, then the current screen
                // state, then the captured error. Both casts throw if the holders contain other
                // types.
                PlayerLogParams.putContent(
                    screenshots,
                    playerTitle.playerViewModel().contentInfo.value as ContentInfo,
                    playerTitle.screenName,
                )
                PlayerLogParams.putScreenState(
                    screenshots,
                    (playerTitle.uiStateHolder() as StateHolder2).state.value as ScreenState,
                )
                PlayerLogParams.putError(screenshots, playerArguments)
                Unit
            }
            18 -> {
                val playerTitle = firstCaptured as PlayerFragment
                val screenshots = secondCaptured as String
                val mask = it as LogParamBuilder
                // Same as the previous case without an error, and with the captured string used as
                // the screen name instead of the fragment's.
                PlayerLogParams.putContent(
                    mask,
                    playerTitle.playerViewModel().contentInfo.value as ContentInfo,
                    screenshots,
                )
                PlayerLogParams.putScreenState(
                    mask,
                    (playerTitle.uiStateHolder() as StateHolder2).state.value as ScreenState,
                )
                Unit
            }
            19 -> {
                val span = firstCaptured as ProgressInfo
                val tdsDivider = secondCaptured as ValueProvider2
                val event = it as MotionEvent
                // For action 0 only, the handler's Boolean result sets dispatchState. For every
                // other action the handler still runs but its result is dropped, so dispatchState
                // keeps the value set by the last action-0 event.
                if (event.actionMasked == 0) {
                    span.dispatchState =
                        if ((tdsDivider.currentHandler() as MotionEventHandler).invoke(event) as Boolean) {
                            DispatchState.Dispatching
                        } else {
                            DispatchState.NotDispatching
                        }
                } else {
                    (tdsDivider.currentHandler() as MotionEventHandler).invoke(event)
                }
                Unit
            }
            20 -> {
                val key = firstCaptured as GetContentInfoSuccess
                val listener = secondCaptured as Function1<*, *>
                val listImp = it as ItemList3
                // A null media list becomes empty, so addItems is called with a count of 0 and no
                // item is composed.
                val cells = key.medias.orEmpty()
                val path = MultiCaseMapper(6)
                val selectionState = cells.size
                // The count, both per-index helpers and the composable block are all built from
                // the same cells list, so they agree on indices as long as the list is not
                // changed.
                val policy = MultiCaseLambda3(25, path, cells)
                val max = IndexedListAction(27, cells)
                val key2 = ComposeSlotLambda3(cells, key, listener, 4)
                val composableLambda = ComposableBlock(802480018, key2, true)
                listImp.addItems(selectionState, policy, max, composableLambda)
                Unit
            }
            21 -> {
                val sniffer = firstCaptured as ApiClient2
                val options = secondCaptured as ResponseCallback
                val connection = it as Connection
                // The argument connection is enqueued on the captured client's inner client with
                // the captured callback; this branch does not wait for a result.
                sniffer.client.enqueue(connection, options)
                Unit
            }
            22 -> {
                // The captured session string and the nullable Boolean argument are passed to
                // update, always with false as the third value.
                val connection = firstCaptured as AuthSession
                val session = secondCaptured as String?
                val client = it as Boolean?
                connection.update(session, client, false)
                Unit
            }
            23 -> {
                // The target is completed with the argument first, and the same value is then
                // posted to the event bus; a null bus only skips the post.
                val options = firstCaptured as ResultTarget
                val repository = secondCaptured as EventBus?
                val subject = it
                (options as ResultTargetImpl).complete(subject)
                repository?.post(subject)
                Unit
            }
            24 -> {
                val straightState = firstCaptured as UnnamedHolder
                val cause = secondCaptured as Throwable?
                val error = it as Throwable?
                synchronized(straightState.lock) {
                    // Under the holder's lock the failure is derived from the captured cause and
                    // the argument. No cause gives null, and a null or cancellation argument keeps
                    // the cause alone. Any other argument is added to the cause as suppressed, so
                    // an IOException cause with an IllegalStateException argument yields the
                    // IOException carrying the other as suppressed.
                    straightState.failure =
                        if (cause == null) {
                            null
                        } else if (error == null || error is CancellationException) {
                            cause
                        } else {
                            cause.apply { ThrowableUtil.addSuppressedSafe(cause, error) }
                        }
                    // The state moves to ShutDown only if it is still null, so an earlier state is
                    // never overwritten.
                    straightState.state.compareAndSet(
                        null,
                        WorkerState.ShutDown,
                    )
                }
                Unit
            }
            25 -> {
                val controller = firstCaptured as LifecycleHost?
                val tracker = secondCaptured as StateTracker
                val currentSearchPlaylist = it as EventResult
                // With a lifecycle host the observer is registered on its lifecycle. Without one,
                // the tracker is moved straight to ON_RESUME's target state and refreshed, because
                // no lifecycle will drive it.
                val observer = StateObserver(
                    tracker,
                    4,
                )
                controller?.lifecycle?.addObserver(observer)
                if (controller == null) {
                    tracker.currentState = LifecycleEvent.ON_RESUME.targetState()
                    tracker.refresh()
                }
                // The returned Disposable2 carries the host, which may be null, the observer and
                // the tracker.
                return Disposable2(
                    controller,
                    observer,
                    tracker,
                    4,
                )
            }
            26 -> {
                val repository = firstCaptured as StoreViewModel
                val property = secondCaptured
                val currentSearchPlaylist = it as EventResult
                // Looks up or creates the CountedValue for the captured key and raises its count
                // on every call, so two calls with the same key leave one entry whose count has
                // grown by 2.
                val storeRef = repository.store().entries
                var storeItem = storeRef.get(property)
                if (storeItem == null) {
                    storeItem = CountedValue(property)
                    storeRef.put(property, storeItem)
                }
                val storeRef2 = storeItem as
                    CountedValue
                ++storeRef2.count
                // The returned Disposable wraps a CountedRelease for this entry, key and store
                // owner.
                return Disposable(
                    CountedRelease(
                        storeRef2,
                        repository,
                        property,
                    ),
                    15,
                )
            }
            27 -> {
                val repository = firstCaptured as StoreViewModel
                val property = secondCaptured as HostLifecycle
                val currentSearchPlaylist = it as EventResult
                // Same counting as the previous case, but always keyed by CredentialKey.DEFAULT;
                // the captured HostLifecycle goes into the returned Disposable2 instead of being
                // used as the key.
                val property2 = CredentialKey.DEFAULT
                val storeRef = repository.store().entries
                var storeItem = storeRef.get(property2)
                if (storeItem == null) {
                    storeItem = CountedValue(property2)
                    storeRef.put(property2, storeItem)
                }
                val storeRef2 = storeItem as
                    CountedValue
                ++storeRef2.count
                return Disposable2(
                    CountedRelease(
                        storeRef2,
                        repository,
                        property2,
                    ),
                    property,
                    repository,
                    5,
                )
            }
            28 -> {
                // The new AnimatedValue pairs the captured target with the argument, in that
                // order, and replaces the slot's value; both may be null.
                val currentState = firstCaptured as MutableStateValue
                val composableProjection = secondCaptured as AnimationTarget?
                val source = it as AnimationTarget?
                val transitionState = AnimatedValue(
                    composableProjection,
                    source,
                )

                val mutableStateValue = (currentState.state as StateSlot)
                mutableStateValue.value = transitionState
                Unit
            }
            else -> {
                // Any caseIndex outside 0 to 28 runs this branch. It sends SuccessPayload(true)
                // and then launches IntroLoginJob in the view model's scope with the captured
                // result; the cast throws for SignInResult types other than ChannelLaunchResult.
                val container = firstCaptured as ScaleupIntroActivity
                val host = secondCaptured as SignInResult
                val dataHolder = it as TypeList
                val introViewModel = container.viewModel
                introViewModel.analytics.send(
                    SuccessPayload(true),
                )
                val launchViewModel = container.viewModel
                Coroutines.launch(
                    ViewModelScopes.scope(launchViewModel),
                    null,
                    null,
                    IntroLoginJob(
                        launchViewModel,
                        (host as ChannelLaunchResult).result,
                        null,
                        1,
                    ),
                    3,
                )
                Unit
            }
        }
    }
}
