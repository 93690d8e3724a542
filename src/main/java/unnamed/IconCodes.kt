/*
 * Looks up label icons by resource URL in the IconResources map.
 */
package unnamed

/** Icon codes of a label resource URL. */
object IconCodes {
    @JvmStatic fun hasIcon(resourceUrl: String): Boolean = IconResources.ICONS.containsKey(resourceUrl)
    /**
     * Returns 0 for a URL with no entry.
     */
    @JvmStatic fun iconRes(resourceUrl: String): Int = IconResources.ICONS[resourceUrl] ?: 0
    @JvmStatic fun description(resourceUrl: String): String? = if (hasIcon(resourceUrl)) resourceUrl else null
}
