package unnamed

/**
 * Wraps a failed load's exception; message reads through and may be null.
 */
data class LoadError(val error: Exception) {
    val message: String? get() = error.message
}
