// Compose's Composer.Empty sentinel (the value of a slot not yet remembered) under the compiled callers' names.
package unnamed

object ComposerCompanion {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
    @JvmField val Empty: Any = empty
    @JvmField val EMPTY: Any = empty
}
