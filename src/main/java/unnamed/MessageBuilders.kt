// Outlined message builder: prefix, first value, middle, second value, suffix.
package unnamed

object MessageBuilders {
    @JvmStatic fun builderWithTwoInts(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
}
