/*
 * Holds one shared, read-only empty list in a static field.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

class EmptyListSingleton private constructor() {
    companion object {
        @JvmField val INSTANCE: List<Nothing> = emptyList()
    }
}
