package unnamed

import androidx.compose.foundation.layout.size

private class ListedItems(items: List<Any?>) : ItemCollection, List<Any?> by items

/** Section helpers of the rows. */
object SectionSupport {
    @JvmStatic fun toItemList(list: List<Any?>): ItemCollection = ListedItems(list.toList())

    /** The row's more button: shown when the section has more items than its columns hold, or a more link. */
    @JvmStatic fun moreAction(section: Section, columns: Int, onAction: (Any?) -> Unit): MoreButtonSpec =
        MoreButtonSpec(section.items.size > columns || !section.moreUrl.isNullOrEmpty(), SectionMoreAction(0, onAction, section))
}
