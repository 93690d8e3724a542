/*
 * Decides per Braze in-app message whether to show it now or discard it, keeping the last
 * held-back message in pendingMessage.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Holds a message back (to show it later) while the main screen is busy routing. */
class BrazeControllerImpl : BrazeController, com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener {
    /**
     * Starts true; while false, arriving messages are held back.
     */
    val canDisplay = AtomicBoolean(true)
    val pendingMessage = java.util.concurrent.atomic.AtomicReference<com.braze.models.inappmessage.IInAppMessage?>()
    override fun shouldDisplay(): Boolean = canDisplay.get()
    override fun beforeInAppMessageDisplayed(inAppMessage: com.braze.models.inappmessage.IInAppMessage): com.braze.ui.inappmessage.InAppMessageOperation {
        if (shouldDisplay()) return com.braze.ui.inappmessage.InAppMessageOperation.DISPLAY_NOW
        // Only the latest held-back message is kept; an earlier one is overwritten.
        pendingMessage.set(inAppMessage)
        return com.braze.ui.inappmessage.InAppMessageOperation.DISCARD
    }
}
