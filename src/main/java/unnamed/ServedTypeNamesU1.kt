// Served library types under the names the tree gives them, for Kotlin users (Java users import the served type).
package unnamed

typealias GenericTypeToken<T> = com.google.gson.reflect.TypeToken<T>
typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>
