// coreC: names that stand for classes held elsewhere in the tree.
package unnamed

typealias AppContextHolder = AppContextProvider
typealias AtomicState = java.util.concurrent.atomic.AtomicInteger
typealias FloatAnimatable = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
