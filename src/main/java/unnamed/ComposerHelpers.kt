@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

// Composer reads and checks of the compiled layouts under the names they call.
package unnamed

object ComposerHelpers {
    @JvmStatic fun currentCompositeKeyHash(composer: Composer): Int = composer.compoundKeyHash

    /** What Compose's invalidApplier reports when a node is composed under a foreign applier. */
    @JvmStatic fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")
}
