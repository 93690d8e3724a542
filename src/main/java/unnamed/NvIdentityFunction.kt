/*
 * Maps a ContentType to itself, for callers that require a mapping function.
 */
package unnamed

object NvIdentityFunction : (ContentType) -> ContentType {
    override fun invoke(value: ContentType): ContentType {
        return value
    }
}
