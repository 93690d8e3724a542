/*
 * Wraps one of three paged list requests as a one-argument suspend lambda. Mode 0 calls
 * fetchEpisodeList on a ContentRepositoryImpl's service, mode 1 calls fetchHistoryWatchedList on a
 * HistoryDataSourceImpl, and mode 2 calls getClipInfoList on a PrereleaseClipRemoteDataSource. The
 * source field is typed Any and cast per mode, so a source of the wrong type for its mode fails
 * with ClassCastException when the call starts. invoke builds a fresh copy through create and runs
 * its first step: label 0 starts the service call and label 1 returns the resumed outcome.
 */
package unnamed

import com.ralromex.core.data.remote.source.service.ContentDetailApiService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ContentListFetchSuspend(
    val source: Any,
    val contentCode: String,
    val contentType: String,
    val pageNo: Int,
    val pageSize: Int,
    val sortOrder: String,
    val filter: String,
    val region: String,
    val quality: String,
    val deviceType: String,
    completion: Continuation<Any?>?,
    val mode: Int,
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    /**
     * 0 before the service call has been started, 1 once it has been started.
     */
    var label: Int = 0

    // clip list request, always mode 2
    constructor(
        source: PrereleaseClipRemoteDataSource,
        contentCode: String,
        contentType: String,
        sortOrder: String,
        filter: String,
        region: String,
        quality: String,
        deviceType: String,
        pageNo: Int,
        pageSize: Int,
        completion: Continuation<Any?>,
    ) : this(source, contentCode, contentType, pageNo, pageSize, sortOrder, filter, region, quality, deviceType, completion, 2)

    /**
     * Rebuilds this lambda with the same arguments and mode; the mode-2 branch goes through the
     * secondary constructor, whose order puts pageNo and pageSize last, so the arguments are
     * reordered to match it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        completion as Continuation<Any?>
        return when (mode) {
            0 -> ContentListFetchSuspend(source, contentCode, contentType, pageNo, pageSize, sortOrder, filter, region, quality, deviceType, completion, 0)
            1 -> ContentListFetchSuspend(source, contentCode, contentType, pageNo, pageSize, sortOrder, filter, region, quality, deviceType, completion, 1)
            else -> ContentListFetchSuspend(source as PrereleaseClipRemoteDataSource, contentCode, contentType, sortOrder, filter, region, quality, deviceType, pageNo, pageSize, completion)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Continuation<Any?>): Any? {
        return when (mode) {
            // Result.success(Unit) only fills the parameter, because the label-0 step does not
            // read the outcome.
            0 -> (create(p1) as ContentListFetchSuspend).invokeSuspend(Result.success(Unit))
            1 -> (create(p1) as ContentListFetchSuspend).invokeSuspend(Result.success(Unit))
            else -> (create(p1) as ContentListFetchSuspend).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val continuation: Continuation<Any?> = this
        // The resumed value (null for a failure, which throwOnFailure points rethrow).
        val result: Any? = outcome.getOrNull()
        when (this.label) {
            0 -> {
                // The label moves to 1 before the call starts, so a resume returns the service's
                // value through the label-1 branch.
                this.label = 1
                return when (this.mode) {
                    0 -> {
                        // Two fixed "all" arguments go between pageSize and sortOrder; every other
                        // field is forwarded in the order the fields are declared.
                        val call: suspend () -> Any? = { ((this.source as ContentRepositoryImpl).second as ContentDetailApiService).fetchEpisodeList(this.contentCode, this.contentType, this.pageNo, this.pageSize, "all", "all", this.sortOrder, this.filter, this.region, this.quality, this.deviceType) }
                        // Returns the service value at once, or COROUTINE_SUSPENDED, in which case
                        // this continuation is resumed later with the value.
                        call.startCoroutineUninterceptedOrReturn(continuation)
                    }
                    1 -> {
                        val call: suspend () -> Any? = { (this.source as HistoryDataSourceImpl).historyApiService.fetchHistoryWatchedList(this.contentCode, this.contentType, this.pageNo, this.pageSize, this.sortOrder, this.filter, this.region, this.quality, this.deviceType) }
                        call.startCoroutineUninterceptedOrReturn(continuation)
                    }
                    else -> {
                        val call: suspend () -> Any? = { (this.source as PrereleaseClipRemoteDataSource).service.getClipInfoList(this.contentCode, this.contentType, this.sortOrder, this.filter, this.region, this.quality, this.deviceType, this.pageNo, this.pageSize) }
                        call.startCoroutineUninterceptedOrReturn(continuation)
                    }
                }
            }
            // Returns the resumed value, or rethrows the exception when the service call failed.
            1 -> return outcome.getOrThrow()
        }
        // Reached only when the label is neither 0 nor 1.
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
