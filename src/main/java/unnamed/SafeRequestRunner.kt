/*
 * Wraps two VoteRepository calls so that a thrown Exception comes back as Result.failure instead
 * of propagating. CancellationException is rethrown first so coroutine cancellation still reaches
 * the caller. Throwables that are not Exceptions are not caught.
 */
package unnamed

import java.util.concurrent.CancellationException

// kind is accepted from callers but both variants behave the same
class SafeRequestRunner(private val delegate: VoteRepository, kind: Int) {
    suspend fun execute(request: RequestParams?, options: RequestOptions, query: String): Result<Any?> {
        try {
            return Result.success(delegate.fetchPollByContextUrl(request, options, query))
        } catch (exception: CancellationException) {
            throw exception
        } catch (ex: Exception) {
            return Result.failure(ex)
        }
    }

    suspend fun executeBatch(pollId: Long, choices: List<VoteRequestEntry>): Result<Any?> {
        try {
            // The same pattern applies here: a successful submitVote result is wrapped in
            // Result.success.
            return Result.success(delegate.submitVote(pollId, choices))
        } catch (exception: CancellationException) {
            throw exception
        } catch (ex: Exception) {
            return Result.failure(ex)
        }
    }
}
