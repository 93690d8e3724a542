package unnamed

import android.os.Handler
import android.os.Message

/**
 * The main-looper callback of a screen state provider ([kind] 0): message 1 is the deferred
 * update that updateState2 posts, and applies the state computed when it runs.
 */
class StateHandlerCallback(private val owner: Any, private val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        if (kind == 0 && msg.what == 1) {
            val provider = owner as ScreenStateProvider2
            provider.updateStateInternal(provider.computeState(provider.activity))
            return true
        }
        return false
    }
}
