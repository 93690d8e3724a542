package unnamed

/**
 * The live menu's board source (kind 0): for each (refresh trigger, api url) pair, a flow of the one
 * board load for that url.
 */
class CombinedSource(private val kind: Int, completion: kotlin.coroutines.Continuation<*>?, private val owner: LiveMenuViewModel) :
    suspend (Any?) -> kotlinx.coroutines.flow.Flow<Any?> {
    override suspend fun invoke(value: Any?): kotlinx.coroutines.flow.Flow<Any?> {
        val apiUrl = (value as? Pair<*, *>)?.second as String?
        return kotlinx.coroutines.flow.flow { emit(owner.loadBoard(apiUrl)) }
    }
}
