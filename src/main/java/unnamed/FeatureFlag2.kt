package unnamed

/** The auth-state predicate of the main screen (kind 2): every change passes. */
class FeatureFlag2(val arity: Int, val kind: Int, completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = true
}
