package unnamed

/** The pairing transform of a two-source combine (kind 3): (trigger, mode) becomes a Pair. */
class PairTransform(private val kind: Int, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = Pair(first, second)
}
