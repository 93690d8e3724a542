package unnamed

import android.os.Handler
import java.util.concurrent.Executor

/** Runs each task on [handler]'s thread. */
class HandlerExecutor(val handler: Handler, val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
