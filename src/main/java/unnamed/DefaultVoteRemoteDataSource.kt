/*
 * Fetches polls, user votes and results, and submits votes through VoteService, with every call
 * going through callWithRetry. That wrapper runs the request once, unwraps the TvingResponse
 * envelope with unwrapResponse, and turns failures into vote-specific exceptions. Any response
 * code other than "0000" becomes a createPollError error, whether it arrives as a normal body or
 * inside an HTTP error body.
 */
package unnamed

import com.ralromex.core.data.remote.source.vote.VoteRemoteDataSource
import com.ralromex.core.data.remote.source.vote.VoteService
import com.google.gson.reflect.TypeToken
import com.ralromex.core.data.remote.model.Bonus
import java.io.IOException
import retrofit2.HttpException

/**
 * 투표 Remote Data Source 구현
 */
class DefaultVoteRemoteDataSource(
    val service: VoteService
) : VoteRemoteDataSource {

    /**
     * "0000" is the only success code; the result may still be null, and callers return it as-is.
     */
    fun <T> unwrapResponse(response: TvingResponse<T>): T? {
        if (response.code != "0000") {
            throw createPollError(response.code, response.message)
        }
        return response.result
    }

    override suspend fun getPollByContext(
        cacheKey: String,
        context: String,
        itemCode: String
    ): ApiCampaign? {
        return callWithRetry {
            service.getPollByContext(context, itemCode, cacheKey)
        }
    }

    override suspend fun getPollByContextUrl(
        context: String,
        cacheKey: String,
        url: String
    ): ApiCampaign? {
        return callWithRetry {
            service.getPollByContextUrl(context, cacheKey, url)
        }
    }

    override suspend fun getPoll(
        pollId: Long,
        cacheKey: String
    ): ApiCampaign? {
        return callWithRetry {
            service.getPoll(pollId, cacheKey)
        }
    }

    override suspend fun getUserVote(pollId: Long): Bonus? {
        return callWithRetry {
            service.getUserVote(pollId)
        }
    }

    override suspend fun getResults(pollId: Long): PollResultsResponse? {
        return callWithRetry {
            service.getResults(pollId)
        }
    }

    override suspend fun submitVote(
        pollId: Long,
        selectedOptionIds: List<Long>
    ) {
        // The unwrapped result is discarded; only the error mapping matters here.
        callWithRetry {
            service.submitVote(pollId, SubmitVoteRequest(selectedOptionIds))
        }
    }

    /**
     * 서비스 호출을 실행하고 응답 코드를 검사
     */
    suspend fun <T> callWithRetry(
        block: suspend () -> TvingResponse<T>
    ): T? {
        return try {
            val response = block()
            unwrapResponse(response)
        } catch (e: NexaConfigLoadException) {
            // Fatal config-load failures become VoteFatalException; the others become
            // VoteApiException and keep the cause.
            if (e.isFatal) {
                throw VoteFatalException(e.message)
            }
            throw VoteApiException(e.message, e)
        } catch (e: HttpException) {
            // 에러 응답 body 확인
            val errorBody = e.response()?.errorBody()
            if (errorBody != null) {
                // string() reads the error body, which can be consumed only once, and the text is
                // parsed as a generic TvingResponse.
                val body = errorBody.string()
                // JSON 파싱 실패 시 원본 예외 발생
                val errorResponse = runCatching {
                    gson.fromJson<Any?>(body, listType) as TvingResponse<*>?
                }.getOrNull()
                // An error body with a non-success code takes precedence over the HTTP exception;
                // an unparsable body or a "0000" code rethrows e.
                if (errorResponse != null && errorResponse.code != "0000") {
                    throw createPollError(errorResponse.code, errorResponse.message)
                }
            }
            throw e
        } catch (e: IOException) {
            // 네트워크 에러
            throw VoteApiException(e.message, e)
        }
    }

    companion object {
        val gson = com.google.gson.Gson()

        /**
         * The TypeToken keeps the generic TvingResponse<Any> type so Gson can parse the envelope.
         */
        val listType = object : TypeToken<TvingResponse<Any>>() {}.type
    }
}
