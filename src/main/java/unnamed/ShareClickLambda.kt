@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The top bar's share icon: hands the header to the share callback. */
class ShareClickLambda(private val kind: Int, private val onShare: (Any?) -> Unit, private val header: ShareHeader) : () -> Unit {
    override fun invoke() = onShare(header)
}
