package unnamed

import androidx.compose.ui.semantics.testTagsAsResourceId

// ComposeLambdaDispatcher 6.

/** The root content's semantics (kind 11): its test tags are exposed as resource ids, as the screens' testTag calls expect. */
class TestTagsAsResourceIdSemantics(private val kind: Int) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
