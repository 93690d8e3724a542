package unnamed

// Reading a URL lookup's result (a kotlin Result, boxed) as its value, or null / empty on failure.

object ResultValues {
    @JvmStatic fun valueOrNull(result: Any?): String? = (if (result is Result<*>) result.getOrNull() else result) as String?

    @JvmStatic fun asStringOrEmpty(result: Any?): String = valueOrNull(result) ?: ""
}
