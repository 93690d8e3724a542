package unnamed

class SearchModel(val session: FloatingWebViewNavigator?, val store: AuthStateManager) :
    BaseViewModel() {
    val query: MutableStateValue = StateFlowFactory.create(null)
    val state: MutableStateValue = StateFlowFactory.create(SearchStatus.initial)
    var enabled: Boolean? = null
    val flow: SignedInStateHolder = (store as DefaultAuthStateManager).signedInFlow

    fun submitQuery(query: String) {
        // The cast throws if the signed-in state is not yet a Boolean, so this reads a snapshot
        // taken before the coroutine starts.
        val signed = (store as DefaultAuthStateManager).signedInFlow.state.value as Boolean

        CoroutineLauncher.launch(
            ViewModelScopeProvider.scopeOf(this),
            null,
            null,
            FlowCollectSuspendLambda(this, query, signed, null),
            3
        )
    }
}
