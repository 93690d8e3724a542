/*
 * Wraps a section content and its type enum into one list item.
 */
package unnamed

object ChannelMapper {
    fun toItem(channel: SectionContent, type: Enum<*>): SectionContentItem = SectionContentItem(channel, type)
}
