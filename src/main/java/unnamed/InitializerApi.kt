package unnamed

/** Lets a data store's initializer change its data before the first read. */
interface InitializerApi {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
