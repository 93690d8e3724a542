package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class MetaSearch(
    val keyword: String,
    val instanceId: String = newInstanceId()
) : SearchRoute {
    /**
     * Lets callers build a search with only a keyword, taking the instanceId from newInstanceId().
     */
    constructor(keyword: String) : this(keyword, newInstanceId())
}
