package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/** The splash ad's impression report to [url] (AdRequestCoroutine 23; AdEventTracker kind 7 logs the outcome). */
fun AdRepository.requestIntroAd(url: String): Flow<Resource> = adResourceFlow { adRemoteDataSource.sendImpression(url) }

/** The paused ad's click report to [url] (AdRequestCoroutine 9; AdEventTracker kind 5 logs the outcome). */
fun AdRepository.requestAd(url: String): Flow<Resource> = adResourceFlow { adRemoteDataSource.sendClickEvent(url) }

/** The paused ad for [params] (AdRequestCoroutine 8; PlayerAdCollector kind 1 takes the outcome). */
fun AdRepository.requestPausedAd(params: PausedAdParams): Flow<Resource> = adResourceFlow { adRemoteDataSource.getPausedAd(params) }

/** One ad call as Resource steps: loading, then its data or the error it threw. */
private fun adResourceFlow(call: suspend () -> Any?): Flow<Resource> = flow {
    emit(ResourceLoading)
    val result = try {
        ResourceSuccess(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ResourceError(e)
    }
    emit(result)
}

/** Coroutine library calls in the form the compiled bodies make them: with their own continuation, answering COROUTINE_SUSPENDED while they wait. */
@Suppress("UNCHECKED_CAST")
object CompiledFlowCalls {
    /** Suspends until [scope]'s channel is closed, then runs [onClose] (kotlinx awaitClose). */
    @JvmStatic
    fun awaitClose(scope: ProducerScope<*>, onClose: () -> Any?, continuation: Continuation<*>): Any? =
        (suspend { scope.awaitClose { onClose() } }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** Runs [block] each time [owner] reaches [state], cancelling it when it falls below (lifecycle repeatOnLifecycle). */
    @JvmStatic
    fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: Any, continuation: Continuation<*>): Any? =
        (suspend { owner.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /** The first value of [flow] that [predicate] (a suspend (value) -> Boolean) accepts; fails if the flow ends without one (kotlinx first). */
    @JvmStatic
    fun first(flow: Flow<*>, predicate: Any, continuation: Continuation<*>): Any? =
        (suspend { (flow as Flow<Any?>).first(predicate as suspend (Any?) -> Boolean) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
