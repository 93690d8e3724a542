/*
 * Packs three FloatingWebFragment callbacks into one two-argument function, chosen by tag. Tag 0
 * is composable content. It collects the screen state and six purchase view model flows with the
 * lifecycle, then passes them into a cached lambda under the color scheme. Tag 1 navigates to a
 * floating web route. Any other tag sends a purchase request and then a web event.
 */
package unnamed

class MainScreenCallbacks(private val owner: FloatingWebFragment, tag: Int) : Function2<Any?, Any?, Unit> {

    private val tag: Int = tag

    override fun invoke(p1: Any?, p2: Any?) {
        when (this.tag) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Content runs only when the composer says it must; otherwise the group is skipped
                // and the previous output stays.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val screenState = AppComposeUtils.collectFlowWithLifecycle((owner.screenStateProvider as ScreenStateProvider2).state, composer, 0)
                    val contentState = AppComposeUtils.collectFlowWithLifecycle(this.owner.getPurchaseViewModel().contentState, composer, 0)
                    val loadingState = AppComposeUtils.collectFlowWithLifecycle(this.owner.getPurchaseViewModel().loadingState, composer, 0)
                    val errorState = AppComposeUtils.collectFlowWithLifecycle(this.owner.getPurchaseViewModel().errorState, composer, 0)
                    val dialogState = AppComposeUtils.collectFlowWithLifecycle(this.owner.getPurchaseViewModel().dialogState, composer, 0)
                    val purchaseState = AppComposeUtils.collectFlowWithLifecycle(this.owner.getPurchaseViewModel().purchaseState, composer, 0)
                    val toastState = AppComposeUtils.collectFlowWithLifecycle(this.owner.getPurchaseViewModel().toastState, composer, 0)
                    // The lambda is cached through the composer under a fixed key, so
                    // recomposition can reuse it instead of building a new one.
                    ColorSchemeKey.provideScheme(null, null, null, ComposableLambdas.rememberCachedComposableLambda(-1285213817, ComposeLambdaHolder(purchaseState, this.owner, contentState, errorState, screenState, loadingState, dialogState, toastState, 3), composer), composer, 3072)
                    return
                }

                composer.skipToGroupEnd()
            }

            1 -> {
                val broadcastId = p1 as String
                val watchedAt = p2 as Boolean
                FileLocator.navigate(
                    this.owner,
                    FloatingWeb(
                        4,
                        broadcastId,
                        watchedAt,
                    ),
                )
            }

            else -> {
                // Example: ("p1", "Banner") sends PurchaseRequest("p1", "Banner") first, then
                // WebEvent("Banner").
                val productId = p1 as String
                val bannerTitle = p2 as String
                this.owner.getPurchaseViewModel().handleRequest(PurchaseRequest(productId, bannerTitle))
                this.owner.getWebViewModel().sendEvent(WebEvent(bannerTitle))
            }
        }
    }
}
