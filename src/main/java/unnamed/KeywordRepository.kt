package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The keyword view model's search (AdRequestCoroutine 28): the keywords the search service suggests for a keyword. */
class KeywordRepository {
    /** The suggested keywords for [keyword], or the failure of the search call. */
    suspend fun fetch(keyword: String): Result<List<*>> = runCatching {
        val entryPoint = dagger.hilt.android.EntryPointAccessors.fromApplication(
            AppContextProvider.getApplicationContext(), SearchEntryPoint::class.java
        )
        entryPoint.searchRepository().fetchAutoComplete(keyword).items
    }

    /**
     * The compiled form: the list or a raw failure when it completes at once; resumed later, the
     * continuation gets the Result itself.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetch(keyword: String, continuation: Continuation<*>): Any? {
        val outcome = CompiledCalls.run(continuation) { fetch(keyword) }
        if (outcome === COROUTINE_SUSPENDED) return outcome
        return (outcome as Result<Any?>).fold({ it }, { ResultUtils.createFailure(it) })
    }
}
