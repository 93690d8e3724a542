package unnamed

import android.os.Handler
import android.os.Looper

/** Handlers on the calling thread's looper, or the main looper where the thread has none. */
object HandlerFactory {
    @JvmStatic fun create(callback: Handler.Callback?): Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper(), callback)
}
