package unnamed

/** The shared account repository as the live band loader reads it: the current auth token. */
interface SharedRepository {
    suspend fun getAuthToken(): String
}
