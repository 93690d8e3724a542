package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick

/** The icon label's semantics: a click action that runs [onClick] when there is one. */
class UiLambda(private val kind: Int, private val onClick: Function0<Unit>?) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val click = onClick ?: return
        receiver.onClick {
            click()
            true
        }
    }
}
