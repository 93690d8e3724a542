// coreC: reading a URL lookup's result (a kotlin Result, boxed) as its value, or null / empty on failure.
package unnamed

object ResultValues {
    @JvmStatic fun valueOrNull(result: Any?): String? = (if (result is Result<*>) result.getOrNull() else result) as String?

    @JvmStatic fun asStringOrEmpty(result: Any?): String = valueOrNull(result) ?: ""
}

/** A lookup's value as text, or "" when it failed or holds no value. */
fun Result<*>.asStringOrEmpty(): String = ResultValues.asStringOrEmpty(getOrNull())
