// coreC: reading a URL lookup's result (a kotlin Result, boxed) as its value, or null / empty on failure.
package unnamed

object ResultValues {
    @JvmStatic fun valueOrNull(result: Any?): String? = (if (result is Result<*>) result.getOrNull() else result) as String?

    @JvmStatic fun asStringOrEmpty(result: Any?): String = valueOrNull(result) ?: ""
}

/** A URL lookup's value, or "" when it failed. */
fun Result<*>.asStringOrEmpty(): String = (getOrNull() as String?) ?: ""
