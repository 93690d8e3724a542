package unnamed

import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener

/**
 * The custom in-app message manager listener the analytics initializer installs: before a message
 * is shown it runs the initializer's callback, then lets Braze show the message at once (the
 * listener's default operation).
 */
class BrazeInAppListener(
    val brazeProvider: BrazeProvider,
    private val onMessage: () -> Unit,
) : IInAppMessageManagerListener {
    override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
        onMessage()
        return InAppMessageOperation.DISPLAY_NOW
    }
}
