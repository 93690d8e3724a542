/*
 * Carries an optional id, image URL and link URL, any of which may be null.
 */
package unnamed

data class SectionEvent(val id: String?, val imageUrl: String?, val linkUrl: String?)
