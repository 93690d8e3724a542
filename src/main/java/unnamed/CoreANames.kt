package unnamed

typealias Scene = ItemDescriptor
typealias ModifierElement<N> = androidx.compose.ui.node.ModifierNodeElement<N>
typealias Dp = androidx.compose.ui.unit.Dp
typealias ListContentScope = androidx.compose.foundation.lazy.LazyListScope
typealias OpCodeBuffer = androidx.collection.MutableIntList
typealias LifecycleOwnerRef = androidx.lifecycle.LifecycleOwner
typealias RealChain = okhttp3.Interceptor.Chain
