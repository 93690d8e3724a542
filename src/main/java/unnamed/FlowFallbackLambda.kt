package unnamed

/**
 * The fallback of a preferences flow (SharingRepository.dataFlow, `catch`): a read failure
 * (IOException) gives the empty preferences, anything else is rethrown.
 */
class FlowFallbackLambda(@JvmField val arity: Int, @JvmField val kind: Int, @JvmField val completion: Any?) :
    suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, cause: Throwable) {
        if (cause is java.io.IOException) {
            collector.emit(androidx.datastore.preferences.core.emptyPreferences())
        } else {
            throw cause
        }
    }
}
