/*
 * Suspends while it collects LifecycleOwnerHost.flow through flowWithLifecycle at STARTED, passing
 * values to a FlowCollectorAdapter built from the view model and resumeValue wrapped by
 * newObjectRef.
 */
package unnamed

suspend fun CollectFlowWithLifecycle(LifecycleOwnerHost: LifecycleOwnerHolder, LifecycleDisposable: Disposable, viewModel: ShortDramaSpecialViewModel, resumeValue: Any?) {
    val result = newObjectRef(resumeValue)
    flowWithLifecycle(
        LifecycleOwnerHost.flow,
        LifecycleDisposable,
        LifecycleState.STARTED
    ).collect(FlowCollectorAdapter(result, viewModel))
}
