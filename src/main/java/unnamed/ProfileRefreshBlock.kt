package unnamed

import kotlinx.coroutines.CoroutineScope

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
