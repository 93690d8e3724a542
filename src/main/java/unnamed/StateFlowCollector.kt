/*
 * Collects one flow from the fragment's view models, chosen by kind. Each flow is gated by
 * flowWithLifecycle at STARTED, and its values go to a NavigationEventCollector2. That collector
 * gets the same kind number, or 5 for the fallback branch.
 */
package unnamed

class StateFlowCollector(
    private val viewModel: ComposeHiltFragment,
    private val lifecycleState: Disposable,
    private val kind: Int
) : suspend (CoroutineContextProvider) -> Unit {

    override suspend fun invoke(scope: CoroutineContextProvider) {
        // Any kind other than 0 to 4 falls through to commandFlow.
        when (kind) {
            0 -> viewModel.hostViewModel.value.events
                .flowWithLifecycle(lifecycleState, LifecycleState.STARTED)
                .collect(NavigationEventCollector2(viewModel, 0))
            // The shared state is mapped through MappedFlow with 11, and repeats are dropped
            // before the lifecycle gate.
            1 -> MappedFlow(viewModel.getSharedViewModel().state, 11)
                .distinctUntilChanged()
                .flowWithLifecycle(lifecycleState, LifecycleState.STARTED)
                .collect(NavigationEventCollector2(viewModel, 1))
            2 -> viewModel.getScreenViewModel().eventFlow
                .flowWithLifecycle(lifecycleState, LifecycleState.STARTED)
                .collect(NavigationEventCollector2(viewModel, 2))
            3 -> viewModel.getScreenViewModel().effectFlow
                .flowWithLifecycle(lifecycleState, LifecycleState.STARTED)
                .collect(NavigationEventCollector2(viewModel, 3))
            // Here repeats are dropped after the lifecycle gate rather than before it.
            4 -> viewModel.getScreenViewModel().stateFlow
                .flowWithLifecycle(lifecycleState, LifecycleState.STARTED)
                .distinctUntilChanged()
                .collect(NavigationEventCollector2(viewModel, 4))
            else -> viewModel.getScreenViewModel().commandFlow
                .flowWithLifecycle(lifecycleState, LifecycleState.STARTED)
                .collect(NavigationEventCollector2(viewModel, 5))
        }
    }
}
