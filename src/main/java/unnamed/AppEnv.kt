package unnamed

/** The app environment's item lookup by network code. */
interface AppEnv {
    suspend fun loadItem(networkCode: String): Any?
}
