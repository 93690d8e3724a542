package unnamed

import android.content.Context

/** Where the floating web view's page sends the user once it closes or logs out. */
class FloatingWebNavigator {
    /** Opens the paywall page that a completed page names. */
    val paywallNavigator = PaywallNavigator()

    /** Before a screen opens over it, the host's overlay state is brought up to date. */
    fun prepare(context: Context) {
        (context.findActivity() as? OverlayHost)?.updateOverlayState()
    }

    /** After the page's logout the app starts again at its intro, which signs the user in anew. */
    fun resetFlow(context: Context) {
        context.findActivity()?.let { ActivityCallback(it, 10).invoke() }
    }
}
