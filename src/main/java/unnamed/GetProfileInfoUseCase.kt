package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Fetches the profile info over the profile API through its call runner; a response without data fails. */
class GetProfileInfoUseCase(@JvmField val source: ProfileDataSource) {
    suspend fun invoke(profileToken: String): ProfileInfo {
        val response = source.runner.execute<TvingResponse<ProfileInfoResponse>>(
            suspend { source.service.fetchProfileInfo(profileToken) }
        )
        return response.result ?: throw IllegalStateException(response.message)
    }

    /**
     * The compiled-coroutine entry: returns the profile at once, or COROUTINE_SUSPENDED and later
     * resumes [continuation] with the profile in a ResultBox.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(profileToken: String, continuation: Continuation<Any?>): Any? {
        val outcome = (suspend { ResultBox(this@GetProfileInfoUseCase.invoke(profileToken)) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<ResultBox>)
        if (outcome === COROUTINE_SUSPENDED) return outcome
        return (outcome as ResultBox).value
    }
}
