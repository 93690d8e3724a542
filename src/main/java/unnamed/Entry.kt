/*
 * Holds a nullable integer value together with a nullable memory-cache key.
 */
package unnamed

data class Entry(
    val value: Int?,
    val memoryCacheKey: String?
) {
}
