/*
 * A suspend call that fetches Q&A from repository's apiService, passing the stored user, client,
 * platform, language and token along with a fixed code.
 */
package unnamed

class QnaFetchLambda(
    val repository: ApiHolder,
    val userId: String,
    val clientId: String,
    val platform: String,
    val language: String,
    val token: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.apiService.fetchQnA(
            userId,
            clientId,
            platform,
            language,
            "CSOD0200",
            token
        )
    }
}
