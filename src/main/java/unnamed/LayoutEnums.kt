// Served enums under the tree's names: ConstraintLayout's dimension behaviour, Compose's mutate priority and orientation, a fold's state and orientation.
package unnamed

typealias DimensionMode = androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
typealias InputSource = androidx.compose.foundation.MutatePriority
typealias ScrollAxis = androidx.compose.foundation.gestures.Orientation
typealias FoldState = androidx.window.layout.FoldingFeature.State
typealias FoldOrientation = androidx.window.layout.FoldingFeature.Orientation
