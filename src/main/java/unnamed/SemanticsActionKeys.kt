package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** The semantics keys that the lambdas put custom actions under. */
object SemanticsActionKeys {
    @JvmField
    val customAction: SemanticsPropertyKey<LabeledAction> = SemanticsPropertyKey("CustomAction")
}
