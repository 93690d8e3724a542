package unnamed

import kotlin.coroutines.Continuation

/** ContentRepositoryImpl's content request for a program's episodes (kind 2); no service in the tree answers it, so it completes with no data. */
class SuspendRunnerCall(
    val owner: ContentRepositoryImpl,
    val programCode: String?,
    val partyCd: String?,
    val episodeType: String?,
    val shrnSqno: String?,
    val sortType: String?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = null
}
