package unnamed

import com.ralromex.core.data.remote.source.service.ProvisionApiService
import com.ralromex.core.data.remote.source.service.home.BackOfficePopUpService

/** The data's answer, or a failure with the server's code and message when it has none. */
private fun <T> TvingResponse<T>.dataOrThrow(): T = checkNotNull(result) { "code=$code, message=$message" }

/**
 * The provisioning call as the API executor runs it: kind 7 through the data source's own service
 * ([target] is the AppDataManager holding it), kind 8 through the service [target] itself.
 */
class ProvisionRequestBlock(
    private val target: Any?,
    private val menuVersion: String,
    private val poc: String,
    completion: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val service = if (kind == 7) (target as AppDataManager).primary as ProvisionApiService else target as ProvisionApiService
        return service.getProvisionInfo(menuVersion, poc).dataOrThrow()
    }
}

/** The back-office pop-up call (kind 3): [url] with the screen and OS codes, through the data source's service. */
class BackOfficeRequestBlock(
    private val target: AppDataManager,
    private val url: String,
    private val screenCode: String,
    private val osCode: String,
    completion: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (target.tertiary as BackOfficePopUpService).fetchBackOfficeInfo(url, screenCode, osCode).dataOrThrow()
}
