// Served androidx types under the names r1's callers use.
package unnamed

typealias ViewModelFactory = androidx.lifecycle.ViewModelProvider.Factory
typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
typealias ModelCreationExtras = androidx.lifecycle.viewmodel.CreationExtras
typealias Response = okhttp3.Response
typealias KotlinClassRef = kotlin.reflect.KClass<*>
