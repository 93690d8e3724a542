/*
 * Runs one deferred UI action per instance: the kind number given at construction picks a branch
 * in invoke, and first and second hold that branch's two inputs, cast when the branch runs. Most
 * branches build an event from second and pass it to a callback held in first. Other branches
 * start or prepare playback, step back in a web view, read list or scroll state, send analytics
 * events or launch an activity. invoke returns Unit for action branches, an Int for kind 4 and a
 * Boolean for kinds 23 to 26, so a caller must know which kind it built. Nothing is cached, so
 * each call rereads the current state of its inputs.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import java.util.concurrent.atomic.AtomicInteger

import android.content.Intent
import android.net.Uri
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.host.OnBoardingLoginActivity
import com.ralromex.web.legacy.ScaleupWebActivity
import kotlin.jvm.internal.Intrinsics
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/**
 * kind picks the branch of invoke, and first and second are that branch's inputs. Their roles
 * differ by kind: kind 15 keeps the callback first and the item second, while kind 27 puts the
 * links first and the activity second. A value of the wrong type throws ClassCastException only
 * when invoke runs, not at construction.
 */
class ActionThunk(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function0<Any?> {
    /**
     * Builds a kind 15 action, so invoke later sends the item's click event to callback.
     */
    public constructor(item: MyBaseListItem, callback: Function1<*, *>) : this(15, callback, item)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val callback = first as Function1<Any?, Any?>
                val band = second as MultiBand
                val bandCode = band.bandCode
                // A null bandCode becomes an empty bandId, and bandSequence is always 0 from this
                // branch.
                callback.invoke(
                    BannerMoreClickedEvent(
                        TextSearchEvent(
                            bandId = bandCode ?: "",
                            bandSequence = 0,
                            bandType = band.bandType,
                            title = band.title,
                            moreUrl = band.moreUrl
                        ),
                    ),
                )
                return kotlin.Unit
            }
            1 -> {
                val player = first as TvingExoPlayer
                val viewModel = second as LiveMenuViewModel
                // Runs only when liveState is not true, which includes a null value; the screen
                // state is read once, at call time.
                if (player.liveState.value != true) {
                    val screenState = viewModel.getScreenState().flow.value
                    if (screenState is BookmarkState) {
                        val state = screenState
                        val bookmark = state.bookmark
                        val channelCode = bookmark.mediaCode
                        // The key is checked only for logged-in bookmarks; a logged-out bookmark
                        // gets false and so never starts playback.
                        val isValidKey =
                            if (bookmark.isLoggedIn) AuthSessionHolder.appLogging.isValidKey(
                                bookmark.userId
                            ) else false
                        // All three conditions must hold: a non-empty media code, a playable
                        // bookmark and a valid key. Otherwise nothing happens and Unit is
                        // returned.
                        if (!StringUtils2.isNullOrEmptyText(channelCode) && bookmark.isPlayable && isValidKey) {
                            player.prepareWithMediaCode(
                                channelCode, StreamingOnlyState.instance
                            )
                        }
                    }
                }
                return kotlin.Unit
            }
            2 -> {
                val callback = first as Function1<Any?, Any?>
                val meta = second as LiveDetailMeta
                callback.invoke(ShowFullScheduleEvent(channelCode = meta.code))
                return kotlin.Unit
            }
            3 -> {
                val callback = first as Function1<Any?, Any?>
                val timeSlot = second as ScheduleTimeSlot
                callback.invoke(SelectTimeSlot(timeSlot = timeSlot))
                return kotlin.Unit
            }
            4 -> {
                val listState = first as LazyListState
                val uiState = second as ScheduleUiState
                var found: LazyListItemInfo? = null
                for (element in listState.layoutInfo.visibleItemsInfo) {
                    val item = element
                    // Finds the first visible item whose index lies in 1..timeSlots.size. For
                    // example, with 3 slots, index 1 to 3 matches. Returns that index, or 0 if none
                    // matches.
                    var limit = uiState.timeSlots.size + 1
                    val start = item.index
                    if (1 <= start && start < limit) {
                        found = element
                        break
                    }
                }
                val match = found
                return if (match != null) match.index else 0
            }
            5 -> {
                val callback = first as Function1<Any?, Any?>
                val tab = second as NewLiveMetaTab
                callback.invoke(tab)
                return kotlin.Unit
            }
            6 -> {
                val event = first as AuthWebViewWithCheckEvent
                val activity = second as MainActivity
                val baseUrl = event.baseUrl
                // The three token fetches are independent. A failure is logged through TvingLog.e,
                // but it does not stop the other fetches or the URL build.
                val tvingTokenResult = activity.mainViewModel.tokenProvider.getToken()
                val tvingToken = tvingTokenResult.onFailure {
                    TvingLog.e(it)
                }.asStringOrEmpty()
                val masterTokenResult = activity.mainViewModel.masterTokenProvider.getMasterToken()
                val masterToken = masterTokenResult.onFailure {
                    TvingLog.e(it)
                }.asStringOrEmpty()
                val profileTokenResult = activity.mainViewModel.profileTokenProvider.getProfileToken()
                val profileToken = profileTokenResult.onFailure {
                    TvingLog.e(it)
                }.asStringOrEmpty()
                // The tokens are appended as the query parameters tvingToken, userToken and
                // accessToken, in that order, after any query already present in baseUrl.
                val url =
                    Uri.parse(baseUrl).buildUpon().appendQueryParameter("tvingToken", tvingToken).appendQueryParameter("userToken", masterToken)
                        .appendQueryParameter("accessToken", profileToken).build().toString()
                // If eventRouter is null, the event is dropped and Unit is still returned.
                activity.eventRouter?.enqueue(
                    OpenLegacyWebEvent(
                        url = url,
                        title = event.title
                    ),
                )
                return kotlin.Unit
            }
            8 -> {
                val callback = first as Function1<Any?, Any?>
                val channel = second as ChannelInfo
                callback.invoke(
                    ChannelSelected(
                        channelCode = channel.channelCode,
                        programName = channel.programName,
                        mediaCode = channel.mediaCode
                    )
                )
                return kotlin.Unit
            }
            9 -> {
                val callback = first as Function1<Any?, Any?>
                val error = second as AuthError2
                callback.invoke(AuthErrorEvent(authError = error.authError))
                return kotlin.Unit
            }
            10 -> {
                val scope = first as kotlinx.coroutines.CoroutineScope
                val source = second as ChannelFactory2
                // Passes scope and a LiveDataSourceJob wrapping source to
                // CoroutineLauncher.launch, then returns Unit.
                CoroutineLauncher.launch(scope, null, null, LiveDataSourceJob(source, null, 2))
                return kotlin.Unit
            }
            11 -> {
                val callback = first as Function1<Any?, Any?>
                callback.invoke(second as ScreenEvent)
                return kotlin.Unit
            }
            12 -> {
                val callback = first as Function1<Any?, Any?>
                val dialogState = second as ErrorDialogState
                callback.invoke(OnErrorDialogConfirm(dialogState.isAuthError))
                return kotlin.Unit
            }
            13 -> {
                val callback = first as Function1<Any?, Any?>
                val shareInfo = second as ShareInfo
                // The content type's enum name is lowercased, so a type named MOVIE is sent as
                // movie. content() is called once for the type and once for the media code.
                callback.invoke(
                    OnShareClick(
                        shareInfo.content().contentType.name.lowercase(),
                        shareInfo.content().mediaCode()
                    ),
                )
                return kotlin.Unit
            }
            14 -> {
                val callback = first as Function1<Any?, Any?>
                callback.invoke((second as ContentWrapper).content)
                return kotlin.Unit
            }
            15 -> {
                val item = second as MyBaseListItem
                val callback = first as Function1<Any?, Any?>
                val behavior = item.itemBehavior
                var clickEvent = item.clickEvent
                // Hidden or disabled items do nothing on click: neither branch below runs and the
                // callback is never called.
                if (behavior !is ItemBehaviorHidden && behavior !is ItemBehaviorDisabled) {
                    if (behavior is ToggleBehavior) {
                        // A toggle sends the state it will switch to, so with isChecked true the
                        // rebuilt event carries false. Only the six listed toggle event types are
                        // rebuilt; any other click event is sent unchanged.
                        val checked = !behavior.isChecked
                        clickEvent = when (clickEvent) {
                            is VideoMuteToggle -> VideoMuteToggle(checked)
                            is ToggleLivePreviewAutoPlay -> ToggleLivePreviewAutoPlay(checked)
                            is SubtitleToggle -> SubtitleToggle(checked)
                            is AutoNextToggle -> AutoNextToggle(checked)
                            is CaptionToggle -> CaptionToggle(checked)
                            is FullScreenToggle -> FullScreenToggle(checked)
                            else -> clickEvent
                        }
                        callback.invoke(clickEvent)
                        return kotlin.Unit
                    }
                    // Items with any other behavior send their stored click event as it is.
                    callback.invoke(clickEvent)
                }
                return kotlin.Unit
            }
            16 -> {
                val callback = first as Function1<Any?, Any?>
                val shortInfo = second as ShortInfo
                callback.invoke(ShortsContent2(url = shortInfo.url, code = shortInfo.code, programName = shortInfo.title))
                return kotlin.Unit
            }
            17 -> {
                val callback = first as Function1<Any?, Any?>
                callback.invoke((second as CategoryInfo).type)
                return kotlin.Unit
            }
            18 -> {
                val host = first as WebViewModel
                val onBack = second as ReceiverActionFunction
                val webView = host.webViewState.value?.webView
                // Back first walks the web view's own history. Only when there is no web view, or
                // nothing to go back to, does onBack run.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                } else {
                    onBack.invoke()
                }
                return kotlin.Unit
            }
            19 -> {
                val viewModel = first as MovieInfoViewModel
                val session = second as ResumeSession
                // Builds the event from the resume session plus the view model's adult state, read
                // at call time, and sends it through eventSender.
                viewModel.eventSender.send(
                    EventWrapper(
                        data = EventContent(
                            mediaType = ViewUtils2.mapContentType(mediaCode = session.mediaCode),
                            programName = session.programName,
                            mediaCode = session.mediaCode,
                            categoryCode = session.categoryCode,
                            categoryName = session.categoryName,
                            isFree = viewModel.getIsAdultState().value as kotlin.Boolean?,
                            billingPackageTag = session.billingPackageTag
                        ),
                    ),
                )
                return kotlin.Unit
            }
            20 -> {
                val viewModel = first as EpisodeDownloadViewModel
                val info = second as VodContentInfo
                // mediaType is derived from contentCode, with null mapped to an empty string,
                // while mediaCode is the episode code. isFree and billingPackageTag come from the
                // view model's offline and program-code states, read when the action runs.
                viewModel.getLogger().send(
                    EventWrapper(
                        data = EventContent(
                            mediaType = ViewUtils2.mapContentType(mediaCode = info.contentCode ?: ""),
                            channelCode = info.channelCode,
                            channelName = info.channelName,
                            programCode = info.programCode,
                            programName = info.programName,
                            mediaCode = info.episodeCode,
                            categoryCode = info.mainCategoryCode,
                            categoryName = info.genre,
                            isFree = viewModel.getIsOfflineState().value as kotlin.Boolean?,
                            billingPackageTag = viewModel.getProgramCodeState().value as kotlin.String?
                        ),
                    ),
                )
                return kotlin.Unit
            }
            21 -> {
                val manager = first as AppDataManager
                val onEmpty = second as UnitCallback
                // onEmpty runs only when the counter in manager.primary reads exactly zero at call
                // time. primary must be an AtomicInteger, or the cast throws.
                if ((manager.primary as AtomicInteger).get() == 0) {
                    onEmpty.invoke()
                }
                return kotlin.Unit
            }
            23 -> {
                val listState = first as ScrollableState
                val session = second as ScrollableState
                // True while either state is scrolling; for example, an idle list with a flinging
                // second state gives true. Kinds 24 to 26 compute the same result.
                return listState.isScrollInProgress || session.isScrollInProgress
            }
            24 -> {
                val listState = first as ScrollableState
                val controller = second as ScrollableState
                return listState.isScrollInProgress || controller.isScrollInProgress
            }
            25 -> {
                val listState = first as ScrollableState
                val otherState = second as ScrollableState
                return listState.isScrollInProgress || otherState.isScrollInProgress
            }
            26 -> {
                val listState = first as ScrollableState
                val session = second as ScrollableState
                return listState.isScrollInProgress || session.isScrollInProgress
            }
            27 -> {
                val links = first as AgreementLinks
                val activity = second as OnBoardingLoginActivity
                val url = links.url
                val title = links.title
                // Both url and title must be non-empty; otherwise the tap does nothing.
                if (url.length > 0 && title.length > 0) {
                    val pageUrl = links.url
                    val launcher = activity.launcher
                    val navigator = activity.navigator
                    // A null navigator throws an uninitialized-property exception here, so no
                    // intent is launched.
                    if (navigator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navigator")
                    }
                    // Opens ScaleupWebActivity through the activity's launcher, with the URL, the
                    // title and the fixed page name Agreements as extras.
                    val intent = Intent(activity, ScaleupWebActivity::class.java)
                    intent.putExtra("setURL", pageUrl)
                    intent.putExtra("setTitle", title)
                    intent.putExtra("setPage", "Agreements")
                    launcher.launch(intent)
                }
                return kotlin.Unit
            }
            28 -> {
                val callback = first as Function1<Any?, Any?>
                callback.invoke((second as PhraseBandOrder).apiUrl)
                return kotlin.Unit
            }
            else -> {
                // Any kind not listed above lands here, treating first as a player and second as a
                // progress state. It seeks the player to the start and then stores -1 in progress.
                val player = first as BasePlayerController
                val progress = second as MutableFloatState
                player.seekTo(0L)
                progress.floatValue = -1.0f
                return kotlin.Unit
            }
        }
    }
}
