package unnamed

import android.os.Handler

/** The main thread's handler that a scope posts to. */
class MainThreadDispatcher(val handler: Handler)
