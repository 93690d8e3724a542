// Library copy (served: androidx.work:work-runtime, com.braze:android-sdk-ui): members R8 merged into SuspendTask2; kept out of the build.
// updateViewOnMain: Braze's view update on the view's looper (its log lambda ErrorReporter is kept out too); updateForeground:
// WorkManager's WorkerWrapper foreground update of an important worker.
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.concurrent.futures.await
import androidx.work.Logger
import androidx.work.impl.utils.WorkForegroundUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


// 뷰의 루퍼 스레드에서 호출되면 바로 실행하고, 아니면 메인 디스패처로 전환해 실행
private suspend fun updateViewOnMain(
    view: View,
    context: Pair<*, *>,
    contextArgs: List<*>,
    invoker: ErrorReporter
): ResultType? {
    // Prefers the view's own looper; a view with no handler falls back to the main looper.
    val looper = view.handler?.looper ?: Looper.getMainLooper() ?: run {
        invoker.error("Unable to get main looper")
        return null
    }
    // Already on that looper's thread, so the update runs in place with no dispatch.
    if (looper.thread == Thread.currentThread()) return updateView(view, context, contextArgs, invoker)
    return withContext(Dispatchers.Main) {
        updateView(view, context, contextArgs, invoker)
    }
}

private val WORK_FOREGROUND_TAG = Logger.tagWithPrefix("WorkForeground")

private suspend fun ListenableWorker.updateForeground(
    workSpec: WorkSpec,
    foregroundUpdater: WorkForegroundUpdater,
    context: Context
): Void? {
    val tag = workSpec.workerClassName
    val foregroundInfo = getForegroundInfoAsync().await()
    // A worker marked important must supply ForegroundInfo; null is an error, not a skip.
    if (foregroundInfo != null) {
        Logger.get().debug(WORK_FOREGROUND_TAG, "Updating notification for $tag")
        return foregroundUpdater.setForegroundAsync(context, id, foregroundInfo).await()
    } else throw IllegalStateException("Worker was marked important ($tag) but did not provide ForegroundInfo")
}
