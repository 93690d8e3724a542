// Served library types under the names the tree gives them, for Kotlin users (Java users import the served type).
package unnamed

typealias GenericTypeToken<T> = com.google.gson.reflect.TypeToken<T>
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
typealias ValueHolder<T> = androidx.compose.runtime.State<T>
typealias GroupItem<E> = kotlinx.collections.immutable.ImmutableList<E>
typealias ScaleSource = androidx.compose.ui.layout.ContentScale
typealias PointerSample = androidx.compose.ui.input.pointer.PointerInputChange
typealias CornerShape = androidx.compose.foundation.shape.CornerBasedShape
typealias TrackedEvent = com.amplitude.android.AutocaptureOption
typealias ItemState2 = androidx.glance.GlanceModifier
typealias Buffer2 = okio.Buffer
typealias EnabledState = coil.request.CachePolicy
typealias ViewModelStoreHolder = androidx.lifecycle.ViewModelStoreOwner
typealias AnimationVector1D = androidx.compose.animation.core.AnimationVector1D
typealias ScrollPriority = androidx.compose.foundation.MutatePriority
typealias VerticalArrangement = androidx.compose.foundation.layout.Arrangement.Vertical
typealias SubcomposeState = androidx.compose.ui.layout.SubcomposeLayoutState
typealias Measurable2 = androidx.compose.ui.layout.Measurable
typealias Hashing = ULong
typealias BoundsProvider = androidx.compose.ui.geometry.Rect
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
typealias LayerHandle = androidx.compose.ui.graphics.layer.GraphicsLayer
typealias TargetSize = coil.size.Size
typealias StateRegistry = androidx.savedstate.SavedStateRegistry
