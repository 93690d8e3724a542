/*
 * Wraps one SectionMedia as a video item.
 */
package unnamed

data class VideoMediaItem(val media: SectionMedia)
