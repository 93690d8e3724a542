package unnamed

import com.ralromex.core.account.data.remote.service.CommunityV3ApiService

/**
 * The user's fan list of programs (the community service's fan endpoints): register, remove, and whether a program is
 * on it. Each call answers a Result: the service's failure comes back as its exception.
 */
open class FanRepository internal constructor(private val api: CommunityV3ApiService) : FanRegisterUseCase {

    suspend fun register(code: String): Result<Unit> = runCatching {
        api.registerFan(code, null, OS_CODE)
        Unit
    }

    override suspend fun unregister(code: String): Result<Unit> = runCatching {
        api.deleteFan(code, null, OS_CODE)
        Unit
    }

    /** A program is on the fan list when the status lookup lists anything for it. */
    suspend fun isFan(code: String): Result<Boolean> = runCatching {
        !api.getFanStatus(code, null, OS_CODE).result.isNullOrEmpty()
    }

    private companion object {
        const val OS_CODE = "CSOD0200"
    }
}
