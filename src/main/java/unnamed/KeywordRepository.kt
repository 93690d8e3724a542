package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** What the keyword search reads from the app's singleton component: the search repository. */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
interface SearchEntryPoint {
    fun searchRepository(): AppDataManager
}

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

/** A searched keyword's kind and check. */
object KeywordUtils {
    /** "HASHTAG" for a keyword that starts with '#', else "KEYWORD". */
    @JvmStatic
    fun typeOf(keyword: String): String = if (keyword.startsWith("#")) "HASHTAG" else "KEYWORD"

    /** Fails for a blank keyword. */
    @JvmStatic
    fun validate(keyword: String) {
        require(keyword.isNotBlank()) { "keyword is blank" }
    }
}
