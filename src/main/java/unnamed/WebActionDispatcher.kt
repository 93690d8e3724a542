/*
 * Routes web view callbacks to a bound TvingWebActivity receiver, with mode choosing the branch.
 * Mode 0 handles chrome-client actions: for JavaScript alert or confirm requests it logs the
 * message and shows a dialog that receives the request's result object. Mode 1 maps page-lifecycle
 * actions onto the view model's load state. Any other mode throws NoWhenBranchMatchedException.
 */
package unnamed

import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.TvingWebActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function references bound to a receiver; [mode] selects the referenced function. */
class WebActionDispatcher : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Set once at construction; selects the branch that invoke runs.
     */
    @JvmField
    val mode: Int

    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int,
        mode: Int
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        this.mode = mode
    }

    override fun invoke(o: Any?): Any? {
        when (mode) {
            0 -> {
                val action = o as WebAction.WebChromeClientAction
                val tvingWebActivity = receiver as TvingWebActivity
                // Reading the lateinit handler fails fast when it has not been set yet.
                val handler = tvingWebActivity.webChromeClientActionHandler
                // Alert and confirm take the same dialog path and differ only in the log prefix.
                if (action is JsAlertRequest) {
                    val b = action.message
                    TvingLog.d("alert message: " + b)
                    WebChromeClientActionHandler.showDialog(tvingWebActivity, b, action.result)
                } else {
                    if (action !is JsConfirmRequest) {
                        Assertions.unreachable()
                        return null
                    }
                    val b2 = action.message
                    TvingLog.d("confirm message: " + b2)
                    WebChromeClientActionHandler.showDialog(tvingWebActivity, b2, action.result)
                }
                return Unit
            }
            1 -> {
                val action = o as WebAction.WebClientAction
                val tvingWebActivity2 = receiver as TvingWebActivity
                // Reading the lateinit handler fails fast when it has not been set yet.
                val handler = tvingWebActivity2.webClientActionHandler
                // Page started maps to LOADING, commit-visible to LOADED and errors to ERROR. Any
                // other client action returns early and leaves loadState untouched.
                val newState: WebLoadState = when (action) {
                    is PageStartedEvent -> WebLoadState.LOADING
                    is PageCommitVisibleEvent -> WebLoadState.LOADED
                    is WebErrorEvent -> WebLoadState.ERROR
                    else -> return Unit
                }
                val webClientAction = tvingWebActivity2.webViewModel.loadState
                // This compare-and-set loop rereads the current value and retries until the swap
                // succeeds, so loadState ends as newState even when other writers change it
                // concurrently.
                do {
                    val value = webClientAction.value
                } while (!webClientAction.compareAndSet(value, newState))
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
