package unnamed

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

/** Submits a task (Callable or Runnable) to an executor unless it is shut down; a rejected task is dropped and gives null. */
object ExecutorUtils {
    @JvmStatic fun submitSafely(executor: ExecutorService, task: Any): Future<*>? {
        if (executor.isShutdown) return null
        return try {
            if (task is Callable<*>) executor.submit(task) else executor.submit(task as Runnable)
        } catch (e: RejectedExecutionException) {
            null
        }
    }
    @JvmStatic fun safeExecute(executor: ExecutorService, task: Any): Future<*>? = submitSafely(executor, task)
    @JvmStatic fun execute(executor: ExecutorService, task: Any): Future<*>? = submitSafely(executor, task)
}
