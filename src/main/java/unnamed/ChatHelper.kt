// Chat SDK helper: hands a callback to its block on the main thread, as the chat client's default thread option does.
package unnamed

import android.os.Handler
import android.os.Looper

object ChatHelper {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs block with target on the main thread (now if already there); a null target is skipped. */
    @JvmStatic fun <T> update(target: T?, block: (T) -> Any?) {
        if (target == null) return
        if (Looper.myLooper() == Looper.getMainLooper()) block(target) else mainHandler.post { block(target) }
    }

    @JvmStatic fun <T> runWith(target: T?, block: (T) -> Any?) = update(target, block)
    @JvmStatic fun <T> notifyError(target: T?, block: (T) -> Any?) = update(target, block)
    @JvmStatic fun <T> runOnHandler(target: T?, block: (T) -> Any?) = update(target, block)
    @JvmStatic fun <T> dispatchResult(target: T?, block: (T) -> Any?) = update(target, block)
}
