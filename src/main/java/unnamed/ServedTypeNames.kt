// Served library types under the names the tree gives them, for Kotlin users (Java users import the served type).
package unnamed

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
typealias GET = retrofit2.http.GET
typealias Query = retrofit2.http.Query
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
typealias ProvidableCompositionLocal<T> = androidx.compose.runtime.ProvidableCompositionLocal<T>
typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
typealias InspectorInfo = androidx.compose.ui.platform.InspectorInfo
typealias ScrollState = androidx.compose.foundation.ScrollState
typealias SerializedName = com.google.gson.annotations.SerializedName
typealias AnimationSpec<T> = androidx.compose.animation.core.AnimationSpec<T>
typealias Continuation<T> = kotlin.coroutines.Continuation<T>
typealias AbstractItem = androidx.compose.ui.Modifier.Node
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart
typealias StatType = StatEvent
