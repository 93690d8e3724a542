/*
 * Runs one of many unrelated callbacks against a captured target and the call argument o, with the
 * fixed mode code choosing the branch. Each branch casts target and o to the types its mode
 * expects, so a wrong pairing throws ClassCastException when invoked. Branches do one of three
 * things: run a side effect and return Unit, return a Boolean predicate result, or return a
 * computed value. Any mode not listed falls through to the bottom-menu selection handler.
 */
package unnamed

import android.content.Intent
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu
import com.ralromex.download.root.DownloadActivity
import java.net.URLEncoder

/** Several single-argument lambdas sharing one class; [mode] selects the body that runs. */
class SwitchLambda6(@JvmField val target: Any?, @JvmField val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val activity = target as DownloadActivity
                val navigator = activity.downloadNavigator as DownloadNavigator
                // Opens the system Wi-Fi settings.
                activity.startActivity(Intent("android.settings.WIFI_SETTINGS"))
                return Unit
            }
            1 -> {
                val event = target as StateChangedEvent
                val media = o as Media3
                // This predicate is true only when the media's state equals the state recorded in
                // the captured event.
                return media.state == event.state
            }
            3 -> {
                (target as Callback).invoke()
                return Unit
            }
            7 -> {
                // Encodes one key/value pair as a form-style fragment, URL-encoding both halves as
                // UTF-8. For example, the pair (a b, x&y) yields a+b=x%26y.
                val pair = o as Pair<*, *>
                val key = pair.first as String
                val value = pair.second as String
                val charset = Charsets.UTF_8
                val encodedKey = URLEncoder.encode(key, charset.name())
                val encodedValue = URLEncoder.encode(value, charset.name())
                return StringConcat.concat(encodedKey, "=", encodedValue)
            }
            12 -> {
                val observer = target as ValueObserver
                val value = o as ObservedValue
                // Stores the value before notifying the optional listener, so the listener runs
                // after the observer has already been updated.
                observer.update(value)
                val onUpdate = observer.onUpdate
                if (onUpdate != null) {
                    onUpdate.invoke(value)
                }
                return Unit
            }
            13 -> {
                val host = target as EventHost
                val payload = o as EventPayload
                host.eventSink().dispatch(PayloadEvent(payload))
                return Unit
            }
            14 -> {
                val fragment = target as HomeFragment
                val action = o as AuthGateAction
                val navigator = fragment.authGateNavigator
                val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                // Builds the request from the action and the string home, then shows the gate on
                // the activity's fragment manager.
                navigator.showAuthGate(supportFragmentManager, AuthGateRequests.create(action, "home"), false)
                return Unit
            }
            // Modes 17, 20 and 21 differ only in the code passed to DisposeAction alongside
            // target.
            17 -> return DisposeAction(target, 8)
            18 -> return (target as IndexResolver).resolve(o as Int)
            20 -> return DisposeAction(target, 9)
            21 -> return DisposeAction(target, 11)
            22 -> return target
            25 -> {
                val eventMap = target as EventMap?
                return if (eventMap != null) eventMap.accepts(o) else true
            }
            26 -> {
                ((target as RunnerOwner).state as StateHolder).value = null
                return Unit
            }
            27 -> {
                val viewModel = target as BottomMenuViewModel
                val bz0Var = o as PageViewEntry
                // Buffered entries are tracked at once while the view model is active and are
                // otherwise queued under their key. Ignored entries are dropped.
                if (bz0Var is BufferedEntry) {
                    if (viewModel.isActive) {
                        viewModel.trackPageView(bz0Var)
                    } else {
                        viewModel.pendingPageViews.put(bz0Var.key, bz0Var)
                    }
                } else if (bz0Var !is IgnoredEntry) {
                    Assertions.unreachable()
                    return null
                }
                return Unit
            }
            2, 4, 5, 6, 8, 9, 10, 11, 15, 16, 19, 23, 24 -> error("SwitchLambda6 mode $mode is a library lambda: see SwitchLambda6LibraryCopy.kt")
            28 -> {
                val playbackRoute = target as PlaybackRoute
                val eventItem = o as EventItem
                // True only for a PlaybackRoute that differs from the captured one. Any other item
                // yields false.
                return eventItem is PlaybackRoute && eventItem != playbackRoute
            }
            else -> {
                val controller = target as BottomMenuController
                val index = o as Int
                // If no menu resolves for the index, or its type has no route, the call returns
                // Unit with no side effects.
                val menu = ListUtils.getOrNull(index, controller.menus) as ProvisioningMenu.BottomGnbMenu?
                if (menu != null) {
                    val type = menu.type
                    val route = MenuRoutes.routeFor(type)
                    if (route != null) {
                        // Tapping the already selected type fires only onReselect. A new type sets
                        // selectedType first, then notifies, navigates and finally records the
                        // index, in that order.
                        if (type == controller.selectedType) {
                            controller.onReselect.invoke()
                        } else {
                            controller.selectedType = type
                            controller.onTypeSelected.invoke(type)
                            controller.onNavigate.invoke(route)
                            controller.selectedIndex.updateState(null, index)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
