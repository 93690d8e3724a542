package unnamed

class ItemListViewModel(
    val repository: AccountRequestService,
) : BaseViewModel() {

    /**
     * The screen starts in the Loading state until the work launched in init finishes.
     */
    val loadingState = AppComposeUtils.wrapNullable<ListLoadState>(ListLoadState.Loading)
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

    /** The list's "more" row: the next page is loaded the same way as the first. */
    fun loadMore() {
        countState.value = countState.value + 1
        CoroutineLauncher.launch(ColorUtils.scopeOf(this), null, null, MultiStepSuspendLambda(this, null, 6), 3)
    }
}
