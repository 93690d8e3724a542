/*
 * Describes one season entry; isSelected is its only mutable field, so selection can change in
 * place.
 */
package unnamed

data class SeasonItem(
    val code: String,
    val name: String?,
    val seasonEtcVodYn: String? = null,
    val seasonNo: String? = null,
    var isSelected: Boolean = false
)
