package unnamed

import android.os.Handler

/** What MainThreadLambda runs for: the handler it posts to off the main thread, made on first use, and its ready flag. */
interface MainThreadOwner {
    var mainHandler: Handler?
    var ready: Boolean
}
