package unnamed

class ItemListViewModel(
    val repository: ItemListRepository,
) : BaseViewModel() {

    /**
     * The screen starts in the Loading state until the work launched in init finishes.
     */
    val loadingState = AppComposeUtils.wrapNullable(ListLoadState.Loading)
    val countState = AppComposeUtils.wrapNullable(1)
    /**
     * The number of items requested per page.
     */
    val pageSize: Int = 20

    init {
        // Loading starts as soon as the view model is created, in its own scope, so the work is
        // cancelled together with the view model.
        CoroutineLauncher.launch(
            ColorUtils.scopeOf(this),
            null,
            null,
            MultiStepSuspendLambda(this, null, 6),
            3,
        )
    }
}
