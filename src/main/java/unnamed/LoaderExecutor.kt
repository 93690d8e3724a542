package unnamed

import androidx.media3.common.util.Consumer
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/** A loader's executor with the callback that releases it. */
class LoaderExecutor(
    @JvmField val executor: ExecutorService,
    @JvmField val releaseCallback: Consumer<ExecutorService>,
) : Executor {
    override fun execute(command: Runnable) = executor.execute(command)
}
