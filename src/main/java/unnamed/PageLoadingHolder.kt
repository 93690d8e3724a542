package unnamed

/** A screen state whose page-loading flag ComposeLambdaDispatcher kind 0 observes. */
interface PageLoadingHolder {
    val isPageLoading: ObservableValue
}
