package unnamed

import kotlin.coroutines.Continuation

/** The account link fetch that Counter hands to its source's call runner. */
class RepositoryTask(private val source: AccountLinkSource, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = source.fetchAccountLink()
}
