/*
 * Routes the events a screen emits to navigation, dialogs, toasts and callbacks, through one
 * collector type whose `kind` fixes both the event type it expects and how its five untyped
 * references are cast. Every call to `emit` casts `value` and the references that kind uses, so a
 * collector built with references that do not match its kind fails with a ClassCastException on
 * its first event. Kind 0 takes `ActionEvent`, kinds 1 and 2 take `UiEffect`, kind 3 takes
 * `InfoNavigation`, and every other kind takes `AppAction`. The collector has no mutable fields of
 * its own; its effects go to the holders, views and fragments it was given.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.download.root.DownloadActivity
import com.ralromex.logger.TvingLog
import com.ralromex.web.legacy.ScaleupWebActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import net.cj.cjhv.gs.tving.R

/** Flow collector shared by several screens.
 *  [kind] selects the handled event type and what the captured references are. */
class ActionCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val scope: Any?,
    val context: Any?,
    val kind: Int,
) : FlowCollector2 {

    /**
     * Puts `shareLauncher` in the `scope` slot and `context` in the `context` slot, and fixes kind
     * 4, so `emit` always takes the last branch, where exactly those two slots are cast to
     * ShareLauncher and Context.
     */
    constructor(
        shareLauncher: ShareLauncher,
        context: Context,
        first: MutableStateHolder<*>,
        second: MutableStateHolder<*>,
        third: MutableStateHolder<*>,
    ) : this(first, second, third, shareLauncher, context, 4)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0: `first`, `second` and `third` are Boolean holders that are only ever set to
            // true here, while `scope` and `context` are holders whose current value is a
            // callback, read anew on each event.
            0 -> {
                // A RouteEvent calls the callback only when `toPlaybackRoute` returns non-null,
                // and a DismissEvent skips a null callback; a SplitEvent splits on commas, so
                // "a,b" gives ["a", "b"] and an empty string gives [""].
                when (val event = value as ActionEvent) {
                    is ShowFirstEvent -> (first as MutableStateHolder<Boolean>).value = true
                    is ShowSecondEvent -> (second as MutableStateHolder<Boolean>).value = true
                    is ShowThirdEvent -> (third as MutableStateHolder<Boolean>).value = true
                    is RouteEvent -> event.target.toPlaybackRoute()?.let { ((scope as StateHolder<*>).value as (PlaybackRoute) -> Unit)(it) }
                    is HomeMenuEvent -> ((scope as StateHolder<*>).value as (HomeMenuSelected) -> Unit)(HomeMenuSelected(MenuType.HOME))
                    is SplitEvent -> EventRouter.shared.emit(event.joined.split(","))
                    is DismissEvent -> ((context as StateHolder<*>).value as (() -> Unit)?)?.invoke()
                    else -> unreachable()
                }
            }
            // Handled only while the screen is not large
            1 -> {
                // Kinds 1 and 2 mirror each other on the `ScreenState` held in `third`: kind 1
                // returns on a large screen and kind 2 on a small one, so a pair built on the same
                // holder acts on each effect in exactly one of them.
                val event = value as UiEffect
                // The flag is read at each emission, so the screen state at the moment the effect
                // arrives decides whether this collector acts.
                if (((third as StateHolder<*>).value as ScreenState).isLargeScreen) return
                val host = first as HiltComposeFragment
                when (event) {
                    is PlaybackPaused -> {
                        // Navigates first, then starts a `SuspendRunner` in `scope`; `launch`
                        // returns at once, so `emit` does not wait for it, and this kind passes 3
                        // where kind 2 passes 6.
                        host.navigateTo(event.id, event.value)
                        (scope as CoroutineScope).launch(block = SuspendRunner(context as RunnerCoro, null, 3))
                    }
                    is ToggleEffect -> Unit
                    is ReservationEffect -> (second as LinkHandler).open(event.link)
                    is ShowAuthGateEvent -> {
                        // `requireActivity` throws if the fragment is no longer attached, and the
                        // gate is shown on the activity's fragment manager rather than on the
                        // fragment's child manager.
                        host.authGateNavigator.show(host.requireActivity().supportFragmentManager, event.gate, false)
                    }
                    else -> unreachable()
                }
            }
            // Handled only while the screen is large
            2 -> {
                val event = value as UiEffect
                if (!((third as StateHolder<*>).value as ScreenState).isLargeScreen) return
                val host = first as HiltComposeFragment2
                when (event) {
                    is PlaybackPaused -> {
                        // Same order as in kind 1, but it uses `openLink` on the other host type
                        // and passes 6 to the runner.
                        host.openLink(event.id, event.value)
                        (scope as CoroutineScope).launch(block = SuspendRunner(context as RunnerCoro, null, 6))
                    }
                    is ToggleEffect -> Unit
                    is ReservationEffect -> (second as LinkHandler).open(event.link)
                    is ShowAuthGateEvent -> {
                        host.authGateNavigator.show(host.requireActivity().supportFragmentManager, event.gate, false)
                    }
                    else -> unreachable()
                }
            }
            // Kind 3: `first` is the scope for launched blocks, `second` the info navigator,
            // `third` the ComposeView that takes routes, `scope` the fragment and `context` the
            // data source passed to the launched blocks.
            3 -> {
                val event = value as InfoNavigation
                val nav = second as InfoPageNavigator
                val host = context as LiveDataSource
                val fragment = scope as OutStreamAdFragment
                val view = third as ComposeView
                when (event) {
                    is NavigateToEventDetailAction -> {
                        view.send(EventRoute("EVENT"))
                    }
                    is NavigateToHistory -> {
                        // The history tab is picked by the destination's ordinal: 0, 1 and 2 map
                        // to the three tab routes, and any later ordinal goes to `unreachable()`.
                        view.send(
                            when (event.destination.ordinal) {
                                0 -> HistoryFirstTabRoute()
                                1 -> HistorySecondTabRoute()
                                2 -> HistoryThirdTabRoute()
                                else -> unreachable()
                            }
                        )
                    }
                    is NavigateToCategory -> {
                        view.send(CategoryRoute)
                    }
                    is NavigateToCategoryAction -> {
                        // A category action forwards its result, while the notice action just
                        // below passes null to the same navigator method.
                        nav.showResult(event.result)
                    }
                    is NavigateToNoticeAction2 -> {
                        nav.showResult(null)
                    }
                    is NavigateToPlayer2 -> {
                        view.send(PlaybackRoute(event.contentCode, sourceBandCode = event.sourceBandCode))
                    }
                    is NavigateToPlayer -> {
                        (first as CoroutineScope).launch(block = NavigateToPlayerBlock(host, null, 1))
                    }
                    is OpenSchemeAction -> {
                        // If the view has no context the event is dropped with no other effect;
                        // every branch below that needs a context uses the same guard.
                        val context = view.context ?: return
                        context.openScheme(event.intent)
                    }
                    is NavigateToWebView -> {
                        val context = view.context ?: return
                        fragment.pageNavigator().openWebPage(context, event.url, event.title)
                    }
                    is NavigateToEventWebView -> {
                        val context = view.context ?: return
                        var url = event.url
                        val title = event.title
                        val intent = if ((url.isEmpty() || !url.isHttpUrl() || !url.contains("outLink=Y")) && !url.isSchemeUrl()) {
                            // In-app web page, always flagged as opened from the app
                            if (url.contains("?")) {
                                if (!url.contains("ua=app")) {
                                    url += "&ua=app"
                                }
                            } else {
                                url += "?ua=app"
                            }
                            Intent(context, ScaleupWebActivity::class.java).apply {
                                putExtra("setTitle", title)
                                putExtra("setURL", url)
                                // Assigning `flags` replaces any flags already set; CLEAR_TOP
                                // reuses a ScaleupWebActivity already in the task and removes the
                                // activities above it.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }
                        } else {
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        }
                        context.startActivity(intent)
                    }
                    is NavigateToOutLink -> {
                        val context = view.context ?: return
                        context.openUrl(event.url)
                    }
                    is NavigateToWebViewOut -> {
                        val context = view.context ?: return
                        // An empty URL is ignored; a scheme URL is wrapped in an ACTION_VIEW
                        // intent for `openScheme`, and any other URL goes to `openUrl`.
                        if (event.url.isNotEmpty()) {
                            if (event.url.isSchemeUrl()) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                                context.openScheme(intent)
                            } else {
                                context.openUrl(event.url)
                            }
                        }
                    }
                    is NavigateToNoticeAction -> {
                        val type = event.noticeType
                        // Ordinals 0, 1, 4 and 5 open the info page with no title and no URL,
                        // while 2 and 3 first look up a policy URL and a title string.
                        when (type.ordinal) {
                            0, 1, 4, 5 -> {
                                val context = view.context ?: return
                                fragment.pageNavigator().openInfoPage(context, type, null, null)
                            }
                            2 -> {
                                val context = view.context ?: return
                                val navigator = fragment.pageNavigator()
                                val title = fragment.getString(R.string.setting_info_use_agreement)
                                // If `mainHost()` is null the URL stays null, and `orEmpty()`
                                // below turns it into "".
                                val url = fragment.mainHost()?.let { mainHost ->
                                    val result = mainHost.authGatePublishers.urlProvider.getUrl(WebViewUrlType.PolicyAgreement.key)
                                    // A failed lookup is logged and yields null, so the page still
                                    // opens, with an empty URL.
                                    result.exceptionOrNull()?.let { TvingLog.e(it) }
                                    result.getOrNull()
                                }
                                navigator.openInfoPage(context, type, title, url.orEmpty())
                            }
                            3 -> {
                                val context = view.context ?: return
                                val navigator = fragment.pageNavigator()
                                val title = fragment.getString(R.string.setting_info_privacy)
                                val url = fragment.mainHost()?.let { mainHost ->
                                    val result = mainHost.authGatePublishers.urlProvider.getUrl(WebViewUrlType.PolicyPrivacy.key)
                                    result.exceptionOrNull()?.let { TvingLog.e(it) }
                                    result.getOrNull()
                                }
                                navigator.openInfoPage(context, type, title, url.orEmpty())
                            }
                            else -> unreachable()
                        }
                    }
                    is RefreshEvent -> {
                        // Passes this fragment together with code 28 to the refresh controller.
                        fragment.refreshController.refresh(FragmentAction(fragment, 28))
                    }
                    is MarkerAction -> {
                        (first as CoroutineScope).launch(block = NavigationEventBlock(host, event, null, 24))
                    }
                    is LoginEvent -> {
                        view.send(LoginRoute(event.property))
                    }
                    is AuthGateEvent -> {
                        // A null gate is replaced by a new default `AuthGate()`; nothing is
                        // written if the main host or any link in that chain is null.
                        fragment.mainHost()?.authGatePublishers?.authGateState?.value = event.gate ?: AuthGate()
                    }
                    is AuthGateNavigateEvent -> {
                        fragment.authGateNavigator.show(fragment.requireActivity().supportFragmentManager, event.gate, false)
                    }
                    is DownloadEvent -> {
                        // If the fragment has no activity the event is dropped; otherwise
                        // DownloadActivity starts with both flags set to true.
                        val activity = fragment.activity ?: return
                        activity.launchActivity(
                            DownloadActivity::class.java,
                            extras = bundleOf(
                                "KEY_IS_UNAVAILABLE_REGION" to true,
                                "KEY_IS_SHOW_ENDING_DIALOG" to true,
                            ),
                        )
                    }
                    is ToastEvent -> {
                        Toast.makeText(view.context, event.message, Toast.LENGTH_SHORT).show()
                    }
                    is LoginBlockEvent -> {
                        (first as CoroutineScope).launch(block = RouteBlock(fragment, null, 4))
                    }
                    is LogoutBlockEvent -> {
                        (first as CoroutineScope).launch(block = RouteBlock(fragment, null, 5))
                    }
                    is NavigateToFloatingWebView -> {
                        // The context is only checked here and is not used afterwards, so a
                        // floating web route with code 6 is sent only while the view has one.
                        view.context ?: return
                        view.send(FloatingWeb(6, event.url, false))
                    }
                    else -> unreachable()
                }
            }
            else -> {
                // Kind 4, built by the secondary constructor, and any kind other than 0 to 3:
                // `first` and `second` hold callbacks, `third` a Boolean flag that both interest
                // actions set to true, `scope` the ShareLauncher and `context` the Android
                // Context.
                when (val event = value as AppAction) {
                    is ShowPlayerEvent -> event.target.toPlaybackRoute()?.let { ((first as StateHolder<*>).value as (PlaybackRoute) -> Unit)(it) }
                    is ShareAction -> (scope as ShareLauncher).share(context as Context, event.text)
                    is OpenBrowserAction -> (scope as ShareLauncher).openBrowser(context as Context, event.url)
                    is HomeMenuAction -> ((first as StateHolder<*>).value as (HomeMenuSelected) -> Unit)(HomeMenuSelected(MenuType.HOME))
                    is ToggleAction -> ((second as StateHolder<*>).value as (() -> Unit)?)?.invoke()
                    is HistoryAddedAction -> (context as Context).toast(R.string.history_watch_interest_added_toast)
                    is HistoryRemovedAction -> (context as Context).toast(R.string.history_watch_interest_removed_toast)
                    is InterestAction1, is InterestAction2 -> (third as MutableStateHolder<Boolean>).value = true
                    else -> unreachable()
                }
            }
        }
    }
}
