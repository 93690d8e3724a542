// The navigation host's entries (ListUtils.NavHost): navigation3's entry provider, filled route class
// by route class, and the resolver that turns a back stack key into its entry.
package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.entryProvider
import kotlin.reflect.KClass

/** The entries' content keys: navigation's default, the key's string form. */
object EntryContentKeys {
    @JvmField val byKey: (Any) -> Any = { key -> key.toString() }
}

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

/** Resolves a key to its entry, once per key: [cache] holds the entries resolved so far. */
class EntryResolver(private val kind: Int, registry: EntryRegistry, private val cache: LinkedHashMap<Any?, Any?>) : (Any?) -> Any? {
    private val provider: (Any) -> NavEntry<Any> = registry.provider()

    override fun invoke(key: Any?): Any? = cache.getOrPut(key) { provider(key as Any) }
}

/** Marks the host started (kind 16, the routes' flagOn) or not started (kind 17, flagOff). */
class StartedFlag(private val kind: Int, private val started: androidx.compose.runtime.MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        started.value = kind == 16
    }
}
