package unnamed

/** A remote data source: the executor its requests run on, and one request (a preference id, a method, a URL). */
interface RemoteDataRequester {
    val executor: Any?

    suspend fun request(prefId: String, method: String, url: String): Any?
}
