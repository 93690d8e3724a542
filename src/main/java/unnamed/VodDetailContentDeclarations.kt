/*
 * A data class holding only a content title, which may be null.
 */
package unnamed

data class VodDetailContent(val title: String?)
