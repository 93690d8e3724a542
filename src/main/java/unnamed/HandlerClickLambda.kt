@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The live label's tap: runs the provided handler, if any. */
class HandlerClickLambda(private val handler: LiveClickHandler?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        handler?.onLiveLabelClick()
    }
}
