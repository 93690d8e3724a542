package unnamed

import com.ralromex.core.data.remote.source.service.ProvisionApiService
import com.ralromex.core.data.remote.source.service.home.BackOfficePopUpService
import kotlinx.coroutines.CoroutineScope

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

/** A user API call: kind 9 a member's info, kind 5 an action log, kind 20 a content's detail. */
class ApiRequestBlock(
    private val target: Any?,
    private val request: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (kind) {
        9 -> (target as UserApiClient).fetchUserInfo(request as UserInfoRequest)
        5 -> (target as UserApiClient).sendActionLog(request as ActionLogRequest)
        else -> (target as ValueNode).fetchContentDetail(request as String?)
    }
}

/** After a profile change (kind 23): the profile data source's notifier tells its listeners. */
class ProfileRefreshBlock(
    private val target: AppDataManager,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        (target.tertiary as ProfileNotifier).onProfileChanged()
        return Unit
    }
}

/** Tells the app that the signed-in profile changed. */
fun interface ProfileNotifier {
    suspend fun onProfileChanged()
}

/** The profile data source's API part: its executor ([value]) and the content detail call. */
interface ValueNode {
    val value: ApiCallRunner

    suspend fun fetchContentDetail(contentId: String?): ContentDetailResponse
}
