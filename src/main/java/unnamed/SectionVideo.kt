/*
 * A video's address and its optional thumbnail address.
 */
package unnamed

data class SectionVideo(val url: String, val thumbnailUrl: String?)
