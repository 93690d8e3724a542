/*
 * Wraps a section content and an enum type into a section item.
 */
package unnamed

object ProgramMapper {
    fun toItem(program: SectionContent, type: Enum<*>): SectionContentItem = SectionContentItem(program, type)
}
