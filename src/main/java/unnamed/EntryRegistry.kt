package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.entryProvider
import kotlin.reflect.KClass

/** The host's entries by route class; an unknown route fails (kind 0, the host's fallback). */
@Suppress("UNCHECKED_CAST")
class EntryRegistry(private val kind: Int) {
    private val registrations = ArrayList<EntryProviderScope<Any>.() -> Unit>()

    /** Adds [routeClass]'s entry: its content key, its metadata (the route's type map) and its content. */
    fun register(routeClass: KClass<*>, contentKey: (Any) -> Any, metadata: RouteMetadata, content: Any) {
        val entryMetadata = metadata.typeMap.entries.associate { (key, value) -> key.toString() to (value as Any) }
        registrations.add {
            addEntryProvider(
                clazz = routeClass as KClass<Any>,
                clazzContentKey = contentKey,
                metadata = entryMetadata,
                content = content as @Composable (Any) -> Unit,
            )
        }
    }

    /** Navigation's entry provider over the registered routes. */
    fun provider(): (Any) -> NavEntry<Any> =
        entryProvider(fallback = { key -> throw IllegalStateException("Unknown screen $key") }) {
            registrations.forEach { register -> register() }
        }
}
