/*
 * A list item holding only a title; equal titles make equal items.
 */
package unnamed

data class Category(
    val title: String,
) : ListItem
