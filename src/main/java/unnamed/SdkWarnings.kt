package unnamed

/** The SDK's warning that a handler was removed under an identifier of another kind. */
object SdkWarnings {
    @JvmStatic fun warn() = AppLogger2.debug("A handler was removed by an identifier registered as another handler kind.")
}
