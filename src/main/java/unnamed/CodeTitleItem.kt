/*
 * Plain value pair of a code and a title; toString prints both as Item(code=..., title=...).
 */
package unnamed

data class CodeTitleItem(
    val code: String,
    val title: String,
) {
    override fun toString(): String {
        return "Item(code=$code, title=$title)"
    }
}
