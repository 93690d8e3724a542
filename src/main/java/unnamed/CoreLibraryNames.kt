// Served library types under the names the core files use.
package unnamed

typealias WorkLogger = androidx.work.Logger
typealias CacheMode = coil.request.CachePolicy
typealias Continuation1 = kotlin.coroutines.Continuation<Any?>
typealias JobHandle = kotlinx.coroutines.Job
typealias EventChannel = kotlinx.coroutines.channels.Channel<Any?>
