// The owners that DispatchLambda9's cases read.
package unnamed

import androidx.compose.runtime.MutableState

/** A board request whose state a reader observes (kind 4 reads it). */
interface BoardRequest {
    val state: MutableState<Any?>

    /** Sends a request (a StringRequest url or a BundleRequest) to the board (ArticleListLoader's submitString/submitBundle). */
    suspend fun emit(value: Any?)
}

/** Finds entries by key. */
interface LookupSource {
    fun find(key: Any?): LookupEntry
}

/** An entry found by a lookup; resolving it gives its value. */
interface LookupEntry {
    fun resolve(): Any?
}

/** A lookup of [key] in [source] that runs only when it is asked for (kind 7). */
class DeferredLookup(val source: LookupSource, val key: Any?)
