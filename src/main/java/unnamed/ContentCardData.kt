/*
 * Holds a card's id, title, subtitle, image URL and content type.
 */
package unnamed

class ContentCardData(val id: String, val title: String, val subtitle: String, val imageUrl: String, val contentType: String)
