/*
 * Turns navigation events into screen launches and keeps the per-tab back stacks held in a
 * StateSlot in step with route changes. dispatch is one when over event types. Most of its
 * branches cast host to ActivityHost and then start an activity, open a web view or show a dialog.
 * A few branches first read or load state through the activity's mainViewModel. navigate, replace,
 * drain and popBackStack edit the stacks keyed by PendingEvent, but navigation-event types that
 * reach them go back to dispatch instead of being pushed. enqueue and onEvent are the entry points
 * that choose between these two paths.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.account.customercenter.faq.MyCustomerFaqActivity
import com.ralromex.account.customercenter.inquiry.MyCustomerQnaWriteActivity
import com.ralromex.account.customercenter.main.CustomerCenterActivity
import com.ralromex.account.my.event.MyEventActivity
import com.ralromex.account.my.notice.MyNoticeActivity
import com.ralromex.account.my.notification.MyNotificationActivity
import com.ralromex.account.my.setting.MySettingActivity
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.ui.model.TransitionAnimation
import com.ralromex.download.root.DownloadActivity
import com.ralromex.logger.TvingLog
import com.ralromex.web.legacy.ScaleupWebActivity
import com.ralromex.web.scaleup.TvingWebActivity
import com.ralromex.web.scaleup.type.WebViewType

import kotlinx.coroutines.launch

import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** The schemes a whitelisted URL is handed to the system with (the web, and the app's own links). */
private val externalUrlSchemes = setOf("https", "http", "tving")

/**
 * Routes navigation events to their screens and keeps the back stacks held by [store] in sync.
 */
class EventNavigator(
    val store: StateSlot,
    val host: Host,
) : EventHandler {

    // Every branch gets its activity by casting host to ActivityHost, so a host of any other type
    // makes the cast throw. Event types with no branch are ignored, because the when has no else.
    fun dispatch(event: Any) {
        when (event) {
            is LegacyWebView2 -> {
                val activity = (host as ActivityHost).activity
                activity.startActivity(
                    Intent(activity, ScaleupWebActivity::class.java).apply {
                        putExtra("setURL", event.url)
                        putExtra("setTitle", event.title)
                        putExtra("setPage", event.pageType)
                    })
            }

            is TvingWeb -> {
                val activity = (host as ActivityHost).activity
                // push slides the screen in from the right, modal slides it up from the bottom,
                // and any other string plays no animation.
                val transitionAnimation = when (event.animType) {
                    "push" -> TransitionAnimation(
                        ScreenTransition.ENTER_SLIDE_RIGHT_TO_LEFT,
                        ScreenTransition.EXIT_SLIDE_LEFT_TO_RIGHT,
                    )

                    "modal" -> TransitionAnimation(
                        ScreenTransition.ENTER_SLIDE_BOTTOM_TO_TOP,
                        ScreenTransition.EXIT_SLIDE_TOP_TO_BOTTOM,
                    )

                    else -> TransitionAnimation(
                        ScreenTransition.NONE,
                        ScreenTransition.NONE,
                    )
                }
                // Missing or unknown type names fall back to CUSTOM_URL
                val webViewType = event.webViewType?.let { name ->
                    runCatching { WebViewType.valueOf(name) }.getOrNull()
                } ?: WebViewType.CUSTOM_URL
                // A type name must match an enum constant exactly. "PROFILE" yields
                // WebViewType.PROFILE, while "profile" throws inside runCatching and becomes
                // CUSTOM_URL.
                activity.startActivity(
                    Intent(activity, TvingWebActivity::class.java).apply {
                        putExtra("KEY_URL_RECEIVED_FROM_BRIDGE", event.url)
                        // The cast selects the Parcelable overload of putExtra for the enum value.
                        putExtra("KEY_WEB_VIEW_TYPE", webViewType as Parcelable)
                        putExtra("KEY_TRANSITION_ANIMATION", transitionAnimation)
                    })
            }

            is LoginEvent -> {
                val activity = (host as ActivityHost).activity
                val baseUrl = activity.mainViewModel.encodeUrlType(WebViewUrlType.AccountSelection)
                val entryEventProperty = event.eventProperty
                // Entry properties are appended as query parameters; an empty base URL opens nothing
                val url = if (baseUrl.isEmpty()) {
                    null
                } else {
                    val parameters = entryEventProperty.toAnalyticsMap()
                    if (parameters.isEmpty()) {
                        baseUrl
                    } else {
                        // Each key and value is percent-encoded with Uri.encode and the pairs are
                        // joined by &. For base a/b?x=1 and pair (k, "v w") the URL becomes
                        // a/b?x=1&k=v%20w. A base without ? gets ? as its separator instead.
                        val query = parameters.joinToString("&") { "${Uri.encode("${it.first}")}=${Uri.encode("${it.second}")}" }
                        baseUrl + (if ('?' in baseUrl) '&' else '?') + query
                    }
                }
                if (url != null) {
                    ColorUtils.openWebView(activity, url, WebViewType.ACCOUNT_SELECTION)
                }
            }

            is Faq2 -> {
                val category = event.category
                val activity = (host as ActivityHost).activity
                val intent = Intent(activity, MyCustomerFaqActivity::class.java)
                // An empty category starts the FAQ screen without the CATEGORY extra.
                if (category.isNotEmpty()) {
                    intent.putExtra("CATEGORY", category)
                }
                activity.startActivity(intent)
            }

            is OpenEventEvent -> {
                val tab = event.moveTab
                val activity = (host as ActivityHost).activity
                val intent = Intent(activity, MyEventActivity::class.java)
                // An empty tab starts the event screen without the MOVE_TAB extra.
                if (tab.isNotEmpty()) {
                    intent.putExtra("MOVE_TAB", tab)
                }
                activity.startActivity(intent)
            }

            is OpenDownloadEvent -> {
                val activity = (host as ActivityHost).activity
                activity.startActivity(Intent(activity, DownloadActivity::class.java))
            }

            is OpenCustomerCenterEvent -> {
                val activity = (host as ActivityHost).activity
                activity.startActivity(Intent(activity, CustomerCenterActivity::class.java))
            }

            is OpenNoticeEvent -> {
                val activity = (host as ActivityHost).activity
                activity.startActivity(Intent(activity, MyNoticeActivity::class.java))
            }

            is OpenQnaWriteEvent -> {
                val activity = (host as ActivityHost).activity
                activity.startActivity(Intent(activity, MyCustomerQnaWriteActivity::class.java))
            }

            is Purchase -> {
                val activity = (host as ActivityHost).activity
                activity.startActivity(
                    Intent(activity, ScaleupWebActivity::class.java).apply {
                        putExtra("setURL", event.url)
                        // The title comes from the purchase string resource; the event supplies
                        // only the URL and the page.
                        putExtra("setTitle", activity.resources.getString(R.string.purchase))
                        putExtra("setPage", event.page)
                    })
            }

            is CashPurchase -> {
                val activity = (host as ActivityHost).activity
                // Only the exact type "cash" opens cash history; every other value opens
                // membership history.
                val historyPage = if (event.type == "cash") {
                    HistoryPage(R.string.my_buy_cash_history, WebViewUrlType.AccountCashHistory)
                } else {
                    HistoryPage(R.string.my_buy_membership_history, WebViewUrlType.AccountMembershipHistory)
                }
                activity.startActivity(
                    Intent(activity, ScaleupWebActivity::class.java).apply {
                        putExtra("setTitle", activity.getString(historyPage.titleRes))
                        // The URL is built from the chosen page's urlKey, and setPage is
                        // "purchase" for both pages.
                        putExtra("setURL", activity.mainViewModel.encodeUrlType(historyPage.urlKey))
                        putExtra("setPage", "purchase")
                    })
            }

            is OpenUserInfoEvent -> {
                val activity = (host as ActivityHost).activity
                activity.startActivity(
                    Intent(activity, ScaleupWebActivity::class.java).apply {
                        // Unlike the other legacy web launches, this one passes a URL type key
                        // under setUrlType rather than a finished URL.
                        putExtra("setUrlType", WebViewUrlType.UserInfo.key)
                        putExtra("setTitle", activity.getString(R.string.my_web_title_user_info))
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task by
                        // closing the activities above it.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
            }

            is OpenLegacyWebEvent -> {
                val activity = (host as ActivityHost).activity
                activity.startActivity(
                    Intent(activity, ScaleupWebActivity::class.java).apply {
                        putExtra("setURL", event.url)
                        putExtra("setTitle", event.title)
                    })
            }

            is OpenLoginEvent -> {
                val activity = (host as ActivityHost).activity
                // An empty target does nothing. Otherwise the config is loaded, and openLogin runs
                // only if loadConfig invokes the callback it is given.
                if (event.target.isNotEmpty()) {
                    val viewModel = activity.mainViewModel
                    val onLoaded: () -> Unit = { activity.openLogin(event.target) }
                    // viewModelScope ties the coroutine to the view model, so it is cancelled when
                    // that view model is cleared.
                    viewModel.viewModelScope.launch { viewModel.loadConfig(onLoaded) }
                }
            }

            is CheckWhiteListEvent -> {
                val activity = (host as ActivityHost).activity
                val url = event.url
                try {
                    // isUrlWhitelisted returns a Result. A failure is logged and counted as not
                    // allowed through getOrDefault(false).
                    val result = activity.pageTracker.isUrlWhitelisted(url)
                    result.exceptionOrNull()?.let { TvingLog.e(it) }
                    val isAllowed = result.getOrDefault(false)
                    // Allowed URLs with an external scheme are handed to the system
                    val target = if (!isAllowed) {
                        BlockedUrl
                    } else {
                        val uri = Uri.parse(url)
                        // The scheme check is an exact set lookup. An allowed URL with scheme
                        // https becomes ExternalUrl, while one with another scheme or no scheme
                        // becomes InternalUrl and triggers no action.
                        if (uri.scheme in externalUrlSchemes) ExternalUrl(uri) else InternalUrl
                    }
                    when (target) {
                        is ExternalUrl -> activity.startActivity(Intent(Intent.ACTION_VIEW, target.uri))
                        BlockedUrl -> {
                            // A blocked URL is written to the Crashlytics log before the
                            // permission dialog is shown.
                            FirebaseCrashlytics.getInstance().log("Url: $url")
                            MainActivity.showWebViewPermissionDialog(activity)
                        }
                        InternalUrl -> Unit
                    }
                } catch (e: Exception) {
                    // Any exception in the check or the launch, such as no activity being able to
                    // handle ACTION_VIEW, is recorded instead of reaching the caller.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            is FloatingWeb -> {
                val provisioningType = event.provisioningType
                val url = event.url
                val activity = (host as ActivityHost).activity
                // The menu switch happens only on the initial launch with a non-empty provisioning
                // type, and only once provisionHolder has a value. The non-null assertion below
                // holds because isNullOrEmpty was false.
                val shouldNavigateImmediately =
                    activity.initialLaunch && !provisioningType.isNullOrEmpty()
                if (shouldNavigateImmediately) {
                    val provisioning = activity.mainViewModel.provisionHolder.value
                    if (provisioning != null) {
                        activity.navigateToMenu(provisioningType!!, provisioning, null)
                    }
                }
                // The dialog does not depend on the menu switch: any non-empty url shows it, so
                // one event can both switch menus and open the dialog.
                if (url.isNotEmpty()) {
                    val dialog = FloatingWebViewDialogFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("arg_native_animated", event.nativeAnimated)
                            putString("arg_url", url)
                            putBoolean("arg_open_modal_web_by_caller", false)
                        }
                    }
                    dialog.show(
                        activity.supportFragmentManager,
                        "FloatingWebViewDialogFragment",
                    )
                }
            }

            is ProvisioningInfo -> {
                val activity = (host as ActivityHost).activity
                val provisioning = activity.mainViewModel.provisionHolder.value
                if (provisioning != null) {
                    // Pending events are cleared before the menu switch. While provisioning is
                    // still null, nothing happens at all.
                    activity.clearPendingEvents()
                    activity.navigateToMenu(event.type, provisioning, event.bandType)
                }
            }

            is OpenSettingEvent -> {
                val activity = (host as ActivityHost).activity
                activity.startActivity(Intent(activity, MySettingActivity::class.java))
            }

            is OpenBottomWebEvent -> {
                val activity = (host as ActivityHost).activity
                val intent = Intent(activity, TvingWebActivity::class.java)
                // No URL is passed here; the bottom-sheet type and the slide-up animation are the
                // only extras.
                intent.putExtras(
                    bundleOf(
                        "KEY_WEB_VIEW_TYPE" to WebViewType.BOTTOM_SHEET,
                        "KEY_TRANSITION_ANIMATION" to TransitionAnimation(
                            ScreenTransition.ENTER_SLIDE_BOTTOM_TO_TOP,
                            ScreenTransition.EXIT_SLIDE_TOP_TO_BOTTOM,
                        ),
                    )
                )
                activity.startActivity(intent)
            }

            is OsNotificationSetting -> {
                val activity = (host as ActivityHost).activity
                ButtonHelper.openNotificationSettings(activity)
            }

            is OpenBottomSheetEvent -> {
                val activity = (host as ActivityHost).activity
                MyBottomSheet().show(activity.supportFragmentManager, "TAG_MY_BOTTOM_SHEET")
            }

            is OpenNotificationEvent -> {
                val activity = (host as ActivityHost).activity
                launchActivity(
                    activity,
                    MyNotificationActivity::class.java,
                    listOf(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                )
            }

            is ProfileSelection -> {
                val activity = (host as ActivityHost).activity
                // The profile URL comes straight from encodeUrlType and opens with the PROFILE
                // type, without the empty-URL check the login branch makes.
                ColorUtils.openWebView(
                    activity,
                    activity.mainViewModel.encodeUrlType(WebViewUrlType.Profile),
                    WebViewType.PROFILE,
                )
            }
        }
    }

    /** Pops the current back stack; when its top is the current key itself, returns to the root key. */
    fun popBackStack() {
        // A missing stack for the current key, or an empty stack, makes this a no-op.
        val stack = store.stacks[store.currentKey()] ?: return
        val last = stack.lastOrNull() ?: return
        // When the top entry equals the current key, nothing is removed; the root key is selected
        // instead.
        if (last == store.currentKey()) {
            store.select(store.rootKey)
            return
        }
        stack.removeLastOrNull()
    }

    /** Routes [event] as it comes: a pending event through [navigate], anything else straight to [dispatch]. */
    fun enqueue(event: Any) {
        if (event is PendingEvent) navigate(event) else dispatch(event)
    }

    fun navigate(entry: PendingEvent) {
        // Navigation-event types are launched through dispatch and never enter a stack.
        if (entry is NavigationEvent || entry is NavigationEvent2) {
            dispatch(entry)
            return
        }
        // An entry that is itself a stack key selects that stack instead of being pushed, and that
        // stack's entries stay as they are.
        if (store.stacks.keys.contains(entry)) {
            store.select(entry)
            return
        }
        // Otherwise the entry goes onto the stack of the current key. Nothing happens if that key
        // has no stack.
        val stack = store.stacks[store.currentKey()] ?: return
        // Moves the entry to the top of the current stack
        stack.remove(entry)
        stack.entries.add(entry)
    }

    fun replace(id: PendingEvent, event: PendingEvent) {
        // Unlike navigate, replace names the target stack by id and selects it first, even when
        // the event then goes to dispatch. An unknown id stops before anything is selected.
        val stack = store.stacks[id] ?: return
        store.select(id)
        if (event is NavigationEvent || event is NavigationEvent2) {
            dispatch(event)
            return
        }
        // The remove-then-add puts the event on top of the id stack, as navigate does for the
        // current stack.
        stack.remove(event)
        stack.entries.add(event)
    }

    /** Shows the tab of the top route [route] at its root (MenuController's router: the live or shorts tab opened afresh). */
    fun replaceRoot(route: PendingEvent) = drain(route)

    /** Shows the tab of [root] at its root with [route] on top (a screen of the home tab opened from outside). */
    fun navigateFrom(root: PendingEvent, route: PendingEvent) {
        // drain selects root before navigate runs, so route is pushed onto root's stack whenever
        // currentKey reports the selected key.
        drain(root)
        navigate(route)
    }

    /** Removes everything above the bottom entry of the stack for [id], then selects it. */
    fun drain(id: PendingEvent) {
        val stack = store.stacks[id] ?: return
        // All the work happens in the loop condition, which pops one entry while more than one
        // remains. For example, four entries take three pops and leave one. A null pop ends the
        // loop early, and an empty stack is still selected.
        while (stack.entries.size > 1 && stack.removeLastOrNull() != null) {
        }
        store.select(id)
    }

    override fun onEvent(event: PendingEvent) {
        // Handler callbacks take the same path that enqueue gives pending events.
        navigate(event)
    }

}
