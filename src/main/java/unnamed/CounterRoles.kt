// The values that Counter's kinds use, with the members that Counter calls.
package unnamed

import kotlin.coroutines.Continuation

/** The options of a Counter of kind 6 (its loader). */
interface LoaderOptions

object PositionUtils {
    /**
     * Where a popup of [size] starts along a window of [windowSize] when its anchor asks for
     * [position] (counted from the end in a right-to-left layout), kept inside the window.
     */
    fun align(position: Int, size: Int, windowSize: Int, ltr: Boolean): Int {
        val start = if (ltr) position else windowSize - position - size
        return start.coerceIn(0, maxOf(0, windowSize - size))
    }
}

/** A link between the account and a partner account. */
data class AccountLink(val connected: Boolean, val accountId: String, val key: String, val value: String, val provider: String)

/** The server's answer for an account link; any field may be missing. */
data class AccountLinkResponse(
    @JsonField("connected") val connected: Boolean?,
    @JsonField("accountId") val accountId: String?,
    @JsonField("key") val key: String?,
    @JsonField("value") val value: String?,
    @JsonField("provider") val provider: String?,
)

/** Fetches the account link, through the call runner in [executor]. */
interface AccountLinkSource {
    val executor: Any?
    suspend fun fetchAccountLink(): AccountLinkResponse
}

/** The account link fetch that Counter hands to its source's call runner. */
class RepositoryTask(private val source: AccountLinkSource, completion: Continuation<*>?, private val kind: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = source.fetchAccountLink()
}
