package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsProperties

/** Semantics keys that OperationDispatcher writes besides the standard setters. */
object OperationKeys {
    /** The spoken state text of a node (Compose's state description key). */
    @JvmField
    val description: SemanticsPropertyKey<String> = SemanticsProperties.StateDescription

    /** The scale a node is drawn at, as reported to accessibility. */
    @JvmField
    val scale: SemanticsPropertyKey<Float> = SemanticsPropertyKey("Scale")
}
