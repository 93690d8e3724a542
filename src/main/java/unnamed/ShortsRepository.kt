package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate
import com.google.gson.Gson

/** The shorts screens' repository: the remote calls, the API error handler and the stored preferences. */
class ShortsRepository(
    val dataSource: ShortsRemoteDataSource,
    val apiErrorHandler: StoreHolder,
    val preferenceStore: PreferenceStore,
) {
    private val gson = Gson()

    /** Reads a feed's "authGate" map as an AuthGate; null when there is none or it can't be read. */
    fun resolveAuthGate(info: Map<*, *>?): AuthGate? {
        if (info == null) return null
        return runCatching { gson.fromJson(gson.toJsonTree(info), AuthGateResponse::class.java)?.toAuthGate() }.getOrNull()
    }
}
