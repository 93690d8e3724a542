package unnamed

/** The failure for a key-parameters variant that no branch knows. */
object VariantErrors {
    @JvmStatic fun unknownVariant(variant: Any?, message: String): Nothing = throw IllegalStateException(message + variant)
}
