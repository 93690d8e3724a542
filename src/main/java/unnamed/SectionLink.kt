/*
 * One tag of a program section: its titles, image and code.
 */
package unnamed

data class SectionLink(val id: String?, val title: String?, val url: String?, val imageUrl: String?)
