// The tree's AnimVector and AnimationVector are Compose's AnimationVector.
package unnamed

typealias AnimVector = androidx.compose.animation.core.AnimationVector
typealias AnimationVector = androidx.compose.animation.core.AnimationVector
