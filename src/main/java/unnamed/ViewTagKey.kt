package unnamed

/**
 * The view tag under which a value is set on a view of the hierarchy; the composition local that
 * reads it (SwitchFunction1 kind 26) walks up from the host view to the first view carrying it.
 */
class ViewTagKey(private val tagId: Int) {
    fun getTagId(): Int = tagId
}
