/*
 * Bookmark action that carries a single band type string.
 */
package unnamed

data class SetSchemaBandType(
    val bandType: String,
) : BookmarkAction
