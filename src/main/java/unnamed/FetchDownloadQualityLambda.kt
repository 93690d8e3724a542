/*
 * Suspend action chosen by arity around one stored Int. Arity 0 awaits fetchDownloadQualityState
 * on the receiver's BillV2ApiService and returns its result. Any other arity calls s67.f with that
 * Int and 0, then returns Unit.
 */
package unnamed

import com.ralromex.core.bill.data.remote.service.BillV2ApiService

class FetchDownloadQualityLambda(
    @JvmField val receiver: Any?,
    @JvmField val argument: Int,
    @JvmField val arity: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (arity) {
            0 -> return invokeSuspend0()
            else -> return invokeSuspend1()
        }
    }

    private suspend fun invokeSuspend0(): Any? {
        val service = (receiver as BillRemoteDataSource).apiService as BillV2ApiService
        return service.fetchDownloadQualityState(argument)
    }

    private suspend fun invokeSuspend1(): Any? {
        (receiver as s67).f(argument, 0)
        return Unit
    }
}
