/*
 * Menu entry data class whose equality covers all five strings, while toString prints under the
 * name Item.
 */
package unnamed

data class MenuItem2(
  val code: String,
  val title: String,
  val imageUrl: String,
  val fallbackImageUrl: String,
  val linkUrl: String
) {
  override fun toString(): String =
    "Item(code=$code, title=$title, imageUrl=$imageUrl, fallbackImageUrl=$fallbackImageUrl, linkUrl=$linkUrl)"
}
