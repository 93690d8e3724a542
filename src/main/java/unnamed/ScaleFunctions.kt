package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The scale of this node, kept under [OperationKeys.scale]. */
var SemanticsPropertyReceiver.scale: Float
    get() = throw UnsupportedOperationException("You cannot retrieve a semantics property directly")
    set(value) = set(OperationKeys.scale, value)
