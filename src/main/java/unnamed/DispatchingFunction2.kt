/*
 * Routes a two-argument call to one of many behaviours, chosen by an integer kind and applied to a
 * single captured target object. Most kinds are composable bodies: they read state from the
 * target's view model or arguments, cache callbacks in the composer's remembered-value slots, and
 * hand everything to a screen, sheet or dialog composable. A few kinds are not composable: one
 * handles a web resource request, one records a pointer drag offset, and one opens a link. The
 * same instance is invoked again on each recomposition, so the kind and target must stay fixed for
 * its whole life.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Trace
import android.webkit.WebResourceRequest
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars

import com.ralromex.account.customercenter.inquiry.MyCustomerQnaWriteActivity
import com.ralromex.account.my.notification.MyNotificationActivity
import com.ralromex.account.my.notisetting.MySettingNotificationActivity
import com.ralromex.account.my.setting.MySettingActivity
import com.ralromex.onboarding.host.OnBoardingPermissionActivity
import com.ralromex.player_ui.dialog.language.item.VideoQualityItem
import com.ralromex.web.legacy.ScaleupWebActivity
import com.ralromex.web.scaleup.type.WebViewType

import java.util.LinkedHashMap

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import com.ralromex.account.my.bottomsheet.contract.SettingMenuClick
import com.ralromex.account.my.bottomsheet.contract.SignOutMenuClick
import com.ralromex.account.my.bottomsheet.contract.UserInfoMenuClick
import net.cj.cjhv.gs.tving.R

@Suppress("UNCHECKED_CAST")
class DispatchingFunction2 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; each branch casts target to its own type, so a kind paired
     * with a target of the wrong type fails with a ClassCastException on the first call.
     */
    @JvmField
    val kind: Int

    /**
     * The object the chosen branch works on; it may be null only for kinds that reach the else
     * branch, which reads every field through safe calls.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // The middle argument is not used.
    constructor(target: Any?, arity: Int, kind: Int) {
        // The kind and target are set here exactly as in the two-argument constructor, so both
        // constructors produce instances that behave the same way.
        this.kind = kind
        this.target = target
    }

    /**
     * Here p1 chooses the route and p2 carries the URL. When p1 is true the URL opens through
     * ColorUtils.openWebView as a LINK view. Otherwise the URL is not used, and the view model
     * launches its action with a ScaleupWebActivityLambda built for the same activity as its
     * callback.
     */
    private fun handleWebLink(p1: Any?, p2: Any?): Any {
        val activity = target as ScaleupWebActivity
        val openInWebView = p1 as Boolean
        val url = p2 as String
        if (openInWebView) {
            ColorUtils.openWebView(activity, url, WebViewType.LINK)
        } else {
            val viewModel = activity.viewModel
            val onFinish = ScaleupWebActivityLambda(activity, 3) as () -> Unit
            viewModel.launchAction(onFinish)
        }
        return Unit
    }

    /**
     * Sizes the episode sheet to 70% of the window height left after the system bars, then
     * collects the view model's flows and passes them, with cached callbacks, to
     * UiFunctions.episodeSheet.
     */
    private fun episodeSheetContent(p1: Any?, p2: Any?): Any {
        val fragment = target as ApiInfoFragment
        val composer = p1 as UiComposer
        val changedFlags = p2 as Int
        // shouldExecute uses the low bits of changedFlags to decide whether the body must run;
        // when it returns false, skipToGroupEnd keeps the earlier output. Every composable branch
        // below follows the same pattern.
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
            val context = composer.consume(AndroidLocals.LOCAL_CONTEXT) as Context
            val density = composer.consume(UiLocals.LOCAL_DENSITY) as androidx.compose.ui.unit.Density
            val windowHeight =
                (composer.consume(UiLocals.LOCAL_WINDOW_INFO) as androidx.compose.ui.platform.WindowInfo).containerSize.height
            // Each inset read sits in its own replace group, so its slots stay apart from the
            // remembered values that follow.
            composer.startReplaceGroup(1248658454)
            val statusBarInset = (@androidx.compose.runtime.Composable { WindowInsets.statusBars.getTop(density) } as (UiComposer, Int) -> Int).invoke(composer, 0)
            composer.endGroup(false)
            composer.startReplaceGroup(1248661437)
            val navigationBarInset = (@androidx.compose.runtime.Composable { WindowInsets.navigationBars.getBottom(density) } as (UiComposer, Int) -> Int).invoke(composer, 0)
            composer.endGroup(false)
            // rememberedValue reads slots by position. The calls in this method must keep the same
            // count and order on every composition, or each cached value would be read back as a
            // different one.
            val statusContextChanged = composer.changed(context)
            var statusBarHeight = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty means the slot has never been filled. The system dimension is read
            // again only on first composition or when the Context instance changes.
            if (statusContextChanged || statusBarHeight === empty) {
                statusBarHeight = with(ActivityUtils) { context.getSystemDimenPixelSize("status_bar_height") }
                composer.updateRememberedValue(statusBarHeight)
            }
            val statusBarPx = (statusBarHeight as Number).toInt()
            val navigationContextChanged = composer.changed(context)
            var navigationBarHeight = composer.rememberedValue()
            if (navigationContextChanged || navigationBarHeight === empty) {
                navigationBarHeight = with(ActivityUtils) { context.getSystemDimenPixelSize("navigation_bar_height") }
                composer.updateRememberedValue(navigationBarHeight)
            }
            val navigationBarPx = (navigationBarHeight as Number).toInt()
            // Fall back to the system dimensions when the insets are not known yet.
            val availableHeight = windowHeight -
                (if (statusBarInset <= 0) statusBarPx else statusBarInset) -
                (if (navigationBarInset <= 0) navigationBarPx else navigationBarInset)
            // The effect is rebuilt when either the fragment or the context instance changes, so
            // it never holds a stale one.
            val effectChanged = composer.changedInstance(fragment) or composer.changedInstance(context)
            var effect = composer.rememberedValue()
            if (effectChanged || effect === empty) {
                effect = EffectLambdas(fragment, context, null, 12)
                composer.updateRememberedValue(effect)
            }
            // The key is Unit, so the launched effect starts once when this body enters
            // composition and is not restarted by recomposition, even if the remembered effect
            // object is replaced.
            Effects.launched(composer, Unit, effect as Function2<Any?, Any?, Any?>)
            // Continuing the example, 0.7 × 2211 = 1547.7 px, which is converted to dp with the
            // current density before it becomes the fixed height.
            val modifier = SizeModifiers.height(
                SizeModifiers.fillMaxWidth(Modifier, 1.0f),
                with(density) { (availableHeight * 0.7f).toDp().value }
            )
            val programTitle = ComposeUtils.collectAsState(fragment.viewModel.programTitle, composer, 0).value as String
            // A missing arguments bundle or a missing key gives an empty media code instead of
            // null.
            val mediaCode = fragment.arguments?.getString("key_media_code") ?: ""
            val programImageUrl =
                ComposeUtils.collectAsState(fragment.viewModel.programImageUrl, composer, 0).value as String
            val episodes = ComposeUtils.collectAsState(fragment.viewModel.episodes, composer, 0).value as List<*>
            val seasons = ComposeUtils.collectAsState(fragment.viewModel.seasons, composer, 0).value as List<*>
            val seasonNames = ComposeUtils.collectAsState(fragment.viewModel.seasonNames, composer, 0).value as List<*>
            val sortOptions = ComposeUtils.collectAsState(fragment.viewModel.sortOptions, composer, 0).value as List<*>
            val loadState = ComposeUtils.collectAsState(fragment.viewModel.loadState, composer, 0).value
            val currentEpisodeCode =
                ComposeUtils.collectAsState(fragment.viewModel.currentEpisodeCode, composer, 0).value as String
            val totalCount =
                (ComposeUtils.collectAsState(fragment.viewModel.totalCount, composer, 0).value as Number).toInt()
            val nextViewModel = fragment.viewModel
            val nextChanged = composer.changedInstance(nextViewModel)
            var fetchNext = composer.rememberedValue()
            // Wraps the view model's fetchNext as a no-argument function. It is kept across
            // recompositions and rebuilt only when the view model instance changes.
            if (nextChanged || fetchNext === empty) {
                fetchNext = ReceiverActionFunction(
                    0, nextViewModel, ShortDramaEpisodeViewModel::class.java, "fetchNext", "fetchNext()V", 0, 4
                )
                composer.updateRememberedValue(fetchNext)
            }
            val prevViewModel = fragment.viewModel
            val prevChanged = composer.changedInstance(prevViewModel)
            var fetchPrev = composer.rememberedValue()
            // The same caching as fetchNext, for the view model's fetchPrev.
            if (prevChanged || fetchPrev === empty) {
                fetchPrev = ReceiverActionFunction(
                    0, prevViewModel, ShortDramaEpisodeViewModel::class.java, "fetchPrev", "fetchPrev()V", 0, 5
                )
                composer.updateRememberedValue(fetchPrev)
            }
            val selectedSeasonIndex =
                (ComposeUtils.collectAsState(fragment.viewModel.selectedSeasonIndex, composer, 0).value as Number).toInt()
            val selectChanged = composer.changedInstance(fragment)
            var onSelect = composer.rememberedValue()
            // The selection callback depends only on the fragment, so it is rebuilt only when a
            // different fragment instance composes this body.
            if (selectChanged || onSelect === empty) {
                onSelect = EpisodeSheetLambdas(fragment, 0)
                composer.updateRememberedValue(onSelect)
            }
            UiFunctions.episodeSheet(
                mediaCode,
                currentEpisodeCode,
                programTitle,
                programImageUrl,
                selectedSeasonIndex,
                totalCount,
                loadState,
                episodes,
                seasons,
                seasonNames,
                sortOptions,
                onSelect as Function1<Any?, Unit>,
                fetchPrev as Function0<Unit>,
                fetchNext as Function0<Unit>,
                modifier,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the confirm dialog with two callbacks built from the same dialog instance: selector 0
     * for confirm and selector 1 for dismiss. Both are cached in consecutive remembered slots.
     */
    private fun confirmDialogContent(p1: Any?, p2: Any?): Any {
        val dialog = target as ComposeFragment
        val composer = p1 as UiComposer
        val changedFlags = p2 as Int
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
            val confirmChanged = composer.changedInstance(dialog)
            var onConfirm = composer.rememberedValue()
            val empty = Composer.Empty
            // Each callback gets its own slot. Swapping the two blocks would swap which cached
            // function becomes confirm and which becomes dismiss.
            if (confirmChanged || onConfirm === empty) {
                onConfirm = ConfirmDialogLambdas(dialog, 0)
                composer.updateRememberedValue(onConfirm)
            }
            val dismissChanged = composer.changedInstance(dialog)
            var onDismiss = composer.rememberedValue()
            if (dismissChanged || onDismiss === empty) {
                onDismiss = ConfirmDialogLambdas(dialog, 1)
                composer.updateRememberedValue(onDismiss)
            }
            ConfirmDialogs.confirmDialog(onConfirm as Function0<Unit>, onDismiss as Function0<Unit>, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Draws the cover's image over a rectangle filled with the theme background colour. The colour
     * is read from the composition local, so it follows theme changes.
     */
    private fun specialCoverImage(p1: Any?, p2: Any?): Any {
        val cover = target as SpecialCover
        val composer = p1 as UiComposer
        val changedFlags = p2 as Int
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
            val backgroundColor = (composer.consume(ThemeLocals.LOCAL_COLORS) as ThemeColors).background
            val shape = BackgroundModifiers.RECTANGLE
            val modifier = BackgroundModifiers.background(Modifier, backgroundColor, shape)
            // The numeric arguments after composer are passed to networkImage unchanged. They go
            // together with the exact argument list, so they must be kept in step with it if the
            // call changes.
            CommonComposables.networkImage(
                cover.imageUrl,
                "ShortDramaSpecialCover",
                modifier,
                null,
                null,
                ContentScales.defaultScale,
                0.0f,
                composer,
                1572912,
                4024
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Dispatches on kind. Composable kinds treat p1 as the composer and p2 as the changed flags
     * and return Unit. Kind 5 returns a Boolean, and kind 25 treats p1 and p2 as a pointer change
     * and an offset.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Here p2 is ignored; the content restarts with flags derived from 1 through
            // updateChangedFlags instead of flags from the caller.
            0 -> {
                val content = target as RestartableSheetContent
                content.content(ComposeDimens.updateChangedFlags(1), p1 as UiComposer)
                Unit
            }

            3 -> {
                val sheet = target as MyBottomSheet
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The three menu entries always appear in this order: settings, user info
                    // management, sign out. Each pairs an icon and a label with the click event
                    // object that is passed back.
                    val menuItems = arrayOf(
                        MenuItem(
                            R.drawable.ic_btn_setting,
                            R.string.my_bottom_sheet_item_setting,
                            SettingMenuClick
                        ),
                        MenuItem(
                            R.drawable.ic_bottomsheet_user_info_management,
                            R.string.my_bottom_sheet_item_user_info_management,
                            UserInfoMenuClick
                        ),
                        MenuItem(
                            R.drawable.ic_bottomsheet_sign_out,
                            R.string.common_sign_out,
                            SignOutMenuClick
                        )
                    )
                    // The array is copied into a persistent list before it is handed to menuList.
                    val listItems = kotlinx.collections.immutable.persistentListOf(*menuItems)
                    val changed = composer.changedInstance(sheet)
                    var onClickItem = composer.rememberedValue()
                    if (changed || onClickItem === Composer.Empty) {
                        // One click handler serves all three entries. It receives the clicked
                        // item's event and is rebuilt only when the sheet instance changes.
                        onClickItem = EventRouterFunction(sheet, 12)
                        composer.updateRememberedValue(onClickItem)
                    }
                    MyMenuSheets.menuList(listItems, onClickItem as Function1<Any?, Unit>, null, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4, 6, 7, 8 -> error("DispatchingFunction2 case $kind is a second copy of an activity's content: see DispatchingFunction2CompiledCopy.kt")

            // Here p1 is ignored and p2 is a nullable request. The method returns true only after
            // starting a VIEW intent; a null request, a null URL or any other host returns false.
            5 -> {
                val holder = target as WinnerViewHolder
                val request = p2 as WebResourceRequest?
                if (request != null && request.url != null) {
                    val url = request.url.toString()

                    // 구글 문서 뷰어인 경우
                    if (url.startsWith("http://docs.google.com/") || url.startsWith("https://docs.google.com/")) {
                        val uri = Uri.parse(url)
                        val intent = Intent("android.intent.action.VIEW", uri)
                        (holder.parent.host as WinnerHost).startActivity(intent)
                        return true
                    }
                }
                false
            }

            9 -> {
                // Delegates its whole body to the holder's content composable. That content is
                // called with flags 0 whenever this body runs.
                val holder = target as ComposableHolder
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    holder.content().invoke(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            10 -> {
                // The view model is reached through a lazy holder; reading value creates it on
                // first use, during composition.
                val page = target as PlayerScreenFragment
                val viewModelLazy = page.viewModelLazy
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // A null provider throws the same exception as an uninitialized lateinit
                    // property. The provider must therefore be set before this content is first
                    // composed.
                    val screenStateProvider = page.screenStateProvider
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property screenStateProvider has not been initialized"
                        )
                    // All three states are collected as State objects and passed whole to the page
                    // content, not as their current values.
                    val screenState = ComposeUtils.collectAsState(
                        (screenStateProvider as ScreenStateSource).screenState, composer, 0
                    )
                    val playerState = ComposeUtils.collectAsState(
                        (viewModelLazy.value as PlayerViewModel).playerState, composer, 0
                    )
                    val overlayState = ComposeUtils.collectAsState(
                        (viewModelLazy.value as PlayerViewModel).overlayState, composer, 0
                    )
                    Scaffolds.screen(
                        null,
                        null,
                        null,
                        ComposableLambdas.remember(
                            1420814203,
                            PlayerScreenPageContent(0, page, screenState, playerState, overlayState),
                            composer
                        ),
                        composer,
                        3072
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            11 -> {
                val fragment = target as HomePlayerFragment
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The same requirement applies here: the screen state provider must be
                    // assigned before first composition, or this branch throws.
                    val screenStateProvider = fragment.screenStateProvider
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property screenStateProvider has not been initialized"
                        )
                    val screenState = ComposeUtils.collectAsState(
                        (screenStateProvider as ScreenStateSource).screenState, composer, 0
                    )
                    // Five view model flows are collected as State objects and handed, without
                    // reading them, to the remembered home player content along with the fragment
                    // and the screen state.
                    val uiState = ComposeUtils.collectAsState(fragment.viewModel.uiState, composer, 0)
                    val homeDataSource = ComposeUtils.collectAsState(fragment.viewModel.dataSource, composer, 0)
                    val homePlatformType = ComposeUtils.collectAsState(fragment.viewModel.platformType, composer, 0)
                    val isAdPlaying = ComposeUtils.collectAsState(fragment.viewModel.adPlaying, composer, 0)
                    val homePlayerType = ComposeUtils.collectAsState(fragment.viewModel.playerType, composer, 0)
                    Scaffolds.screen(
                        null,
                        null,
                        null,
                        ComposableLambdas.remember(
                            1872491101,
                            HomePlayerScreenContent(
                                fragment,
                                screenState,
                                uiState,
                                homeDataSource,
                                homePlatformType,
                                isAdPlaying,
                                homePlayerType
                            ),
                            composer
                        ),
                        composer,
                        3072
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            12 -> {
                val activity = target as OnBoardingPermissionActivity
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // Reading the lazy value here creates the view model on first composition if
                    // nothing touched it earlier.
                    val onboardingPermissionViewModel = activity.viewModelLazy.value as OnBoardingPermissionViewModel
                    val changed = composer.changedInstance(onboardingPermissionViewModel)
                    var onEvent = composer.rememberedValue()
                    // The bound reference is rebuilt when the view model instance changes, so
                    // events always reach the current view model.
                    if (changed || onEvent === Composer.Empty) {
                        // The compiled bound reference onEvent(OnBoardingPermissionEvent) of the view model.
                        onEvent = onboardingPermissionViewModel::onEvent
                        composer.updateRememberedValue(onEvent)
                    }
                    CommonComposables.onBoardingPermissionScreen(0, composer, null, onEvent as Function1<Any?, Unit>)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            13 -> {
                val fragment = target as HeaderFragment
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The header info may be null. In that case the title becomes empty and the
                    // link is treated as absent.
                    val headerInfo = ComposeUtils.collectAsState(
                        (fragment.viewModelLazy.value as HeaderViewModel).headerInfo, composer, 0
                    ).value as HeaderInfo?
                    val title = headerInfo?.title ?: ""
                    val linkUrl = headerInfo?.linkUrl
                    // For example, a null link or "" gives false, while any non-empty string gives
                    // true, whatever its content.
                    val hasLink = !(linkUrl == null || linkUrl.length <= 0)
                    val changed = composer.changedInstance(fragment)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        // The click handler captures only the fragment, so it is cached per
                        // fragment instance.
                        onClick = ClickLambdas(fragment, 15)
                        composer.updateRememberedValue(onClick)
                    }
                    HeaderBars.titleBar(title, hasLink, onClick as Function0<Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                val container = target as PlayerContainerFragment
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The player fragment must be set before first composition; a null value
                    // throws here instead of rendering an empty container.
                    val playerFragment = container.playerFragment
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property playerFragment has not been initialized"
                        )
                    playerFragment.content(8, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                val dialog = target as VideoSettingDialog
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                val empty = Composer.Empty
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // A missing bundle gives 0, and Bundle.getInt also returns 0 for a missing
                    // key, so both cases select quality 0.
                    val selectedQuality = dialog.arguments?.getInt("arg_video_quality") ?: 0
                    val qualityArguments = dialog.arguments
                    // A missing bundle is replaced by an empty Bundle, so the lookup returns null
                    // instead of failing. A null list then becomes the shared empty list.
                    val qualityList = androidx.core.os.BundleCompat.getParcelableArrayList(
                        qualityArguments ?: Bundle(), "arg_video_qualities", VideoQualityItem::class.java
                    )
                    val copiedItems = if (qualityList != null) CollectionUtils.toList(qualityList) else null
                    val qualityItems: List<*> = copiedItems ?: EmptyItemList.INSTANCE
                    val isQualityRestricted = dialog.arguments?.getBoolean("arg_quality_gated") ?: false
                    val isSpeedRestricted = dialog.arguments?.getBoolean("arg_speed_gated") ?: false
                    var initialSelectedVideoQuality: VideoQualityItem? = null
                    // Picks the first item whose quality equals the selected value, or null if
                    // none matches. For example, for qualities 1080, 720 and 480 with 720
                    // selected, the second item is picked.
                    for (item in qualityItems) {
                        if ((item as VideoQualityItem).quality == selectedQuality) {
                            initialSelectedVideoQuality = item
                            break
                        }
                    }
                    // A missing bundle or a missing key gives a speed of 0.0f, not 1.0f.
                    val videoSpeed = dialog.arguments?.getFloat("arg_video_speed") ?: 0.0f
                    val qualityChanged = composer.changedInstance(dialog)
                    var onQualitySelected = composer.rememberedValue()
                    if (qualityChanged || onQualitySelected === empty) {
                        // The three callbacks share the dialog but use selectors 0, 1 and 2. Their
                        // slot order must match the order of the arguments in settingSheet.
                        onQualitySelected = VideoSettingLambdas(dialog, 0)
                        composer.updateRememberedValue(onQualitySelected)
                    }
                    val speedChanged = composer.changedInstance(dialog)
                    var onSpeedSelected = composer.rememberedValue()
                    if (speedChanged || onSpeedSelected === empty) {
                        onSpeedSelected = VideoSettingLambdas(dialog, 1)
                        composer.updateRememberedValue(onSpeedSelected)
                    }
                    val thirdChanged = composer.changedInstance(dialog)
                    var onGatedClick = composer.rememberedValue()
                    if (thirdChanged || onGatedClick === empty) {
                        onGatedClick = VideoSettingLambdas(dialog, 2)
                        composer.updateRememberedValue(onGatedClick)
                    }
                    VideoSettingSheets.settingSheet(
                        initialSelectedVideoQuality,
                        videoSpeed,
                        qualityItems,
                        isQualityRestricted,
                        isSpeedRestricted,
                        onQualitySelected as Function1<Any?, Unit>,
                        onSpeedSelected as Function1<Any?, Unit>,
                        onGatedClick as Function1<Any?, Unit>,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                // Like kind 0, this ignores p2 and restarts the guide content with flags derived
                // from 1.
                val content = target as RestartableGuideContent
                content.content(ComposeDimens.updateChangedFlags(1), p1 as UiComposer)
                Unit
            }

            17 -> {
                val fragment = target as GuideFragment
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // The guide flow is wrapped in a GuideStateFlow before it is collected;
                    // collection is keyed by that new wrapper object.
                    val guideFlow = fragment.viewModel.guideState
                    val guideState = ComposeUtils.collectAsState(GuideStateFlow(guideFlow), composer, 0)
                    // The screen state provider must be assigned before first composition, or this
                    // branch throws.
                    val screenStateProvider = fragment.screenStateProvider
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property screenStateProvider has not been initialized"
                        )
                    val screenState = ComposeUtils.collectAsState(
                        (screenStateProvider as ScreenStateSource).screenState, composer, 0
                    )
                    // Both State values are read here, in this scope, so a change in either one
                    // recomposes this body.
                    val guide = guideState.value
                    val screen = screenState.value
                    val changed = composer.changedInstance(fragment)
                    var onEvent = composer.rememberedValue()
                    if (changed || onEvent === Composer.Empty) {
                        onEvent = GuideLambdas(fragment, 2)
                        composer.updateRememberedValue(onEvent)
                    }
                    // The overlay receives plain values, not State objects, together with a
                    // callback cached per fragment.
                    GuideScreens.guideOverlay(guide, screen, onEvent as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                val fragment = target as GuideDialogFragment
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val guideFlow = fragment.viewModel.guideState
                    // Unlike kind 17, this branch needs no screen state and passes the guide value
                    // straight to the screen.
                    val guide = ComposeUtils.collectAsState(GuideStateFlow(guideFlow), composer, 0).value
                    val changed = composer.changedInstance(fragment)
                    var onEvent = composer.rememberedValue()
                    if (changed || onEvent === Composer.Empty) {
                        // Selector 3 marks the dialog's callback, separate from selector 2 used by
                        // the overlay fragment.
                        onEvent = GuideLambdas(fragment, 3)
                        composer.updateRememberedValue(onEvent)
                    }
                    ComposeHelpers.guideScreen(guide, onEvent as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            23 -> handleWebLink(p1, p2)

            24 -> {
                val state = target as ScreenContentState
                // The changed flags are derived from 1 and p2 is ignored, as in kinds 0 and 16.
                ScreenComposables.screenContent(state, p1 as UiComposer, ComposeDimens.updateChangedFlags(1))
                Unit
            }

            25 -> {
                // The target is a shared LongRef. The packed offset stored here is what the owner
                // of the ref reads later, so it sees the latest drag position.
                val lastOffset = target as Ref.LongRef
                val change = p1 as androidx.compose.ui.input.pointer.PointerInputChange
                val offset = p2 as androidx.compose.ui.geometry.Offset
                // The change is consumed before the offset is recorded. Every event that reaches
                // this branch is therefore consumed, whatever its offset.
                change.consume()
                lastOffset.element = offset.packedValue
                Unit
            }

            26 -> episodeSheetContent(p1, p2)

            27 -> confirmDialogContent(p1, p2)

            28 -> specialCoverImage(p1, p2)

            else -> {
                // Every kind not matched above lands here, including 1, 2 and 19 to 22, and the
                // target may be null.
                val data = target as ContentListData?
                val composer = p1 as UiComposer
                val changedFlags = p2 as Int
                // With a null target, the list is shown with a null section, three empty item
                // lists and a timestamp of 0.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    val section = data?.section
                    val primaryItems = data?.primaryItems ?: EmptyItemList.INSTANCE
                    val secondaryItems = data?.secondaryItems ?: EmptyItemList.INSTANCE
                    val extraItems = data?.extraItems ?: EmptyItemList.INSTANCE
                    val timestamp = data?.timestamp ?: 0L
                    // The first argument is always false, and the state object is rebuilt from the
                    // data on every run of this body.
                    ContentListScreens.contentList(
                        false,
                        ContentListState(section, primaryItems, secondaryItems, extraItems, timestamp),
                        null,
                        composer,
                        6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
