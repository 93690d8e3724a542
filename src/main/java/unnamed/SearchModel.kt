package unnamed

class SearchModel(val session: CompositeLoader?, val store: AuthStateManager) :
    BaseViewModel() {
    val query: kotlinx.coroutines.flow.MutableStateFlow<Any?> = StateFlowFactory.create(null)
    val state: kotlinx.coroutines.flow.MutableStateFlow<Any?> = StateFlowFactory.create(SearchStatus.initial)
    var enabled: Boolean? = null
    val flow: kotlinx.coroutines.flow.StateFlow<Boolean> = store.signedInFlow

    /**
     * Loads the results for [key] (FlowCollectSuspendLambda arity 1): through the search loader;
     * a failure when there is none.
     */
    suspend fun load(key: String): Result<Any?> =
        session?.load(key) ?: Result.failure(IllegalStateException("no loader for query $key"))

    fun submitQuery(query: String) {
        // The cast throws if the signed-in state is not yet a Boolean, so this reads a snapshot
        // taken before the coroutine starts.
        val signed = store.signedInFlow.value

        CoroutineLauncher.launch(
            ViewModelScopeProvider.scopeOf(this),
            null,
            null,
            FlowCollectSuspendLambda(this, query, signed, null),
            3
        )
    }
}

/** The search page's bands for [query] (the address of its band list), from the loader's content API. */
suspend fun CompositeLoader.load(query: String): Result<Any?> =
    runCatching { (checkNotNull(apiRepository) { "CompositeLoader kind $kind has no content API" } as ApiRepository).remote.getPersonalizedBandList(query).toDomain() }
