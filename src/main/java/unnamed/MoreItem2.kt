/*
 * Wraps one content item as a list entry printed as More.
 */
package unnamed

data class MoreItem2(val item: ContentItem) : ContentListEntry {
    override fun toString(): String = "More(item=$item)"
}
