// The tree's SizeFrame is Compose's AnimationSpec of a float.
package unnamed

typealias SizeFrame = androidx.compose.animation.core.AnimationSpec<Float>
