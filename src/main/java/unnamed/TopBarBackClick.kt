@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The top bar's back icon: hands the back callback no value. */
class TopBarBackClick(private val onBack: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onBack(Unit)
}
