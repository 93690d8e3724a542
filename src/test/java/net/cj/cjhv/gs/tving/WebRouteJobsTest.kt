/*
 * Robolectric tests that compose the web route over a started main screen and drive its page
 * through the JavaScript bridge object the route registers on its web view. Each test calls bridge
 * methods directly with JSON strings and then polls with shown until the effect appears. That
 * effect may be a started activity, a value handed to the result callback, a script loaded into
 * the page, a dialog, or a change in the navigator's stack. Dialog buttons are found in the
 * Compose semantics tree of the dialog's own window and pressed by invoking their click action. A
 * url on another host must show only a notice and never a web view.
 */
package net.cj.cjhv.gs.tving

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralromex.core.nav.TvingRoute
import com.ralromex.core.webkit.js.CommonJsEventInterface
import com.ralromex.web.scaleup.type.WebViewType
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import unnamed.FloatingWeb
import unnamed.ReceiverActionFunction
import unnamed.ScreenStateKey
import unnamed.Surface2Holder
import unnamed.WebViewRoute
import java.time.Duration

/**
 * The web page route (WebViewRoute): opened on the main screen as its host composes it (the page's
 * url, the caller's result callback, and the back of the main screen's navigator), it builds the
 * page with the common bridge, and the bridge's calls reach their handlers.
 */
class WebRouteJobsTest : StartedApp() {

    /** Idles the main looper with time going on, a frame at a time, until [probe] gives a value. */
    private fun <T> shown(main: MainActivity, probe: () -> T?): T? {
        // Bounded at 200 rounds, each moving the looper clock on by 50 ms, so a probe gets up to
        // ten seconds of looper time before shown returns null, which callers turn into a failed
        // assertion.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            MenuScreensTest.frame(main)
            // Because repeat is inline, this return leaves shown itself, so the first non-null
            // probe value ends the wait at once.
            probe()?.let { return it }
            // Real sleep lets work on other threads move on, which advancing the main looper's
            // clock alone does not.
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Composes the web route for [url] on the main screen, under the main screen's screen state and
     * tab reselect, with the navigator's back (ReceiverActionFunction kind 11) as its close, and
     * returns the page's web view once its bridge is registered.
     */
    private fun openRoute(main: MainActivity, url: String, results: MutableList<Any?>): WebView? {
        val host = compose(main, url, results)
        // takeIf gives null until the bridge is registered under its name, so the poll goes on
        // past the moment the web view first exists.
        return shown(main) { findWebView(host)?.takeIf { shadowOf(it).getJavascriptInterface("TvingAndroid") != null } }
    }

    /** Composes the web route for [url] on the main screen (see [openRoute]) and returns its host view. */
    private fun compose(main: MainActivity, url: String, results: MutableList<Any?>): ComposeView {
        val back = ReceiverActionFunction(await { main.eventRouter }, 11)
        // Each value the route passes back is appended in order, so a test reads the first one
        // with firstOrNull.
        val onResult: (Any?) -> Unit = { results += it }
        val host = ComposeView(main)
        host.setContent {
            CompositionLocalProvider(
                Surface2Holder.localScreenStateProvider provides main.screenStateProvider,
                ScreenStateKey.localTabReselect provides main.tabReselectHolder,
            ) {
                WebViewRoute.WebViewScreen(url, onResult, back, null, currentComposer, 0)
            }
        }
        // Attaching the host to the activity's window is what lets its composition run; an
        // unattached ComposeView composes nothing to search.
        main.addContentView(host, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return host
    }

    /**
     * Depth-first in child order: returns the first WebView met, or null when the tree holds none.
     */
    private fun findWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /** The clickable Compose node under [view] that shows [text]. */
    private fun clickable(view: android.view.View, text: String): SemanticsNode? {
        if (view is RootForTest) {
            val nodes = mutableListOf(view.semanticsOwner.unmergedRootSemanticsNode)
            while (nodes.isNotEmpty()) {
                // Taking from the front makes this walk breadth-first, so the match nearest the
                // root wins.
                val node = nodes.removeAt(0)
                // Only an exact match with one of the node's texts counts, not a substring.
                val shows = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
                if (shows && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
                // A button's text sits on a child of the node that takes the click.
                if (node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ) return node
                nodes += node.children
            }
        }
        // A Compose root can sit inside plain views, such as a dialog's decor view, so each child
        // is searched in turn.
        if (view is ViewGroup) for (i in 0 until view.childCount) clickable(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Expects a page from openRoute, which waited for the bridge; on a page without it, this cast
     * throws.
     */
    private fun bridge(page: WebView) = shadowOf(page).getJavascriptInterface("TvingAndroid") as CommonJsEventInterface

    @Test
    fun theRoutesPageLoadsWithTheCommonBridgeAndItsCloseGoesBack() {
        val main = startFromLauncher() as MainActivity
        val router = await { main.eventRouter }!!
        val url = server.url() + "/event/page?id=7"
        // A screen pushed on the current tab, under which the route is closed.
        val pushed = TvingRoute.ProductList("TICKET")
        // Pushing a screen first gives the back something to pop, and the check below proves it is
        // on top of the current tab's stack.
        router.navigate(pushed)
        val stack = router.store.stacks[router.store.currentKey()]!!
        assertEquals(pushed, stack.entries.last())

        val page = openRoute(main, url, mutableListOf())
        assertNotNull("the route's page has the common bridge under its name", page)
        // The started screen tells the page that it came to the foreground.
        assertEquals("javascript:onForeground()", shadowOf(page!!).lastLoadedUrl)
        screenshot(main, "WebViewRoute_page")

        bridge(page).closeWebView("{}")
        // The probe gives true once the pushed screen has left the stack; a timeout gives null,
        // which fails the equality.
        assertEquals(true, shown(main) { if (!stack.entries.contains(pushed)) true else null })
    }

    @Test
    fun thePagesLinksOpenTheAppsWebScreenOrAnotherApp() {
        val main = startFromLauncher() as MainActivity
        val page = openRoute(main, server.url() + "/event/page?id=8", mutableListOf())!!
        // Launches made while starting are dropped, so each read below sees only what the bridge
        // call just started; each read also takes that intent off the queue.
        shadowOf(main).clearNextStartedActivities()

        bridge(page).pushWebView("{\"url\":\"${server.url()}/event/detail\"}")
        val pushed = shown(main) { shadowOf(main).nextStartedActivity }!!
        assertEquals("com.ralromex.web.scaleup.TvingWebActivity", pushed.component!!.className)
        assertEquals(server.url() + "/event/detail", pushed.getStringExtra("KEY_URL_RECEIVED_FROM_BRIDGE"))
        assertEquals(WebViewType.PUSH, pushed.getParcelableExtra<WebViewType>("KEY_WEB_VIEW_TYPE"))

        bridge(page).modalWebView("{\"url\":\"${server.url()}/event/terms\"}")
        val modal = shown(main) { shadowOf(main).nextStartedActivity }!!
        assertEquals(WebViewType.MODAL, modal.getParcelableExtra<WebViewType>("KEY_WEB_VIEW_TYPE"))

        // A url given to openUrl leaves the app as a plain VIEW intent with the url as its data.
        bridge(page).openUrl("{\"url\":\"https://www.example.com/shop\"}")
        val outside = shown(main) { shadowOf(main).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://www.example.com/shop", outside.dataString)

        // A page request without its url opens nothing.
        bridge(page).pushWebView("{}")
        // This probe never answers, so all 200 rounds run, giving the request its full chance to
        // start something before checking that nothing did.
        shown(main) { null as Any? }
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun thePagesShareAndFloatingPageReachTheirHandlers() {
        val main = startFromLauncher() as MainActivity
        val results = mutableListOf<Any?>()
        val page = openRoute(main, server.url() + "/event/page?id=9", results)!!
        shadowOf(main).clearNextStartedActivities()

        bridge(page).shareLink("{\"url\":\"${server.url()}/event/page?id=9\",\"title\":\"Event\"}")
        val chooser = shown(main) { shadowOf(main).nextStartedActivity }!!
        // The title is set on the chooser, while the link rides on the wrapped intent's text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(server.url() + "/event/page?id=9", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Event", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())

        // The floating page starts no activity; it reaches the caller through onResult, built from
        // the url and the nativeAnimated flag.
        bridge(page).openFloatingWebView("{\"url\":\"${server.url()}/event/float\",\"nativeAnimated\":true}")
        assertEquals(FloatingWeb(server.url() + "/event/float", true), shown(main) { results.firstOrNull() })
    }

    @Test
    fun thePagesDialogAnswersItsConfirmToThePage() {
        val main = startFromLauncher() as MainActivity
        val page = openRoute(main, server.url() + "/event/page?id=10", mutableListOf())!!

        bridge(page).showDialog("{\"id\":\"agree-1\",\"message\":\"Join the event?\",\"confirmButton\":\"Join\",\"cancelButton\":\"Later\"}")
        val dialog = shown(main) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNotNull("the page's dialog shows", dialog)
        // The dialog has its own window, so its button is looked up under the dialog's decor view.
        val join = shown(main) { clickable(dialog!!.window!!.decorView, "Join") }
        assertNotNull("the dialog's confirm button", join)
        join!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The answer reaches the page as a loaded script naming onConfirmDialog and carrying the
        // dialog's id.
        val script = shown(main) { shadowOf(page).lastLoadedUrl?.takeIf { it.contains("onConfirmDialog") } }
        assertNotNull("the confirm is answered to the page", script)
        assertTrue(script!!, script.contains("agree-1"))
        // The probe gives false once the dialog stops showing; a timeout's null becomes true
        // through the elvis, so a dialog left open fails assertFalse.
        assertFalse("the dialog closes", shown(main) { if (dialog!!.isShowing) null else false } ?: true)
    }

    @Test
    fun aPageOffTheAllowedListShowsOnlyTheNotice() {
        val main = startFromLauncher() as MainActivity
        // Composed without waiting for a web view, since for this host none should appear.
        val host = compose(main, "https://elsewhere.example/page", mutableListOf())
        val notice = shown(main) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertNotNull("the not-allowed notice shows", notice)
        assertNotNull(shown(main) { clickable(notice!!.window!!.decorView, main.getString(R.string.common_confirm)) })
        assertEquals(null, findWebView(host))
        clickable(notice!!.window!!.decorView, main.getString(R.string.common_confirm))!!.config[SemanticsActions.OnClick].action!!.invoke()
        // False once the notice closes; a timeout gives null and fails the equality.
        assertEquals(false, shown(main) { if (notice.isShowing) null else false })
        assertEquals(null, findWebView(host))
    }
}
