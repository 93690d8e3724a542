package unnamed

/*
 * The shapes CheckWhiteListUseCase.fetchRemoteData runs over when its delegate is a remote data
 * repository: the repository's data source, the executor that source names, and the request it sends.
 */

/** A repository whose remote data comes from [dataSource]. */
interface RemoteDataRepository {
    val dataSource: RemoteDataRequester
}

/** A remote data source: the executor its requests run on, and one request (a preference id, a method, a URL). */
interface RemoteDataRequester {
    val executor: Any?

    suspend fun request(prefId: String, method: String, url: String): Any?
}

/** Runs a request block; [dispatcher] is the coroutine dispatcher it runs on. */
interface CoroutineExecutor {
    val dispatcher: Any

    suspend fun <T> execute(block: suspend () -> T): T
}
