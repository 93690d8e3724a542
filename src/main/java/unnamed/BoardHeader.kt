/*
 * Holds the data for a board section header: titles and descriptions, optional background images
 * for the default and mobile layouts, an optional label, a title image and a special flag.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

data class BoardHeader(
    val id: String = "more_bands_header",
    val titles: List<String>,
    val descriptions: List<String>,
    val bgImageUrl: String?,
    val mobileBgImageUrl: String?,
    val mobileBgImageType: String?,
    val label: LabelVo?,
    val titleImageUrl: String,
    val isSpecial: Boolean,
) {
    /**
     * The printed name is BoardHeaderModel, not the class name.
     */
    override fun toString(): String =
        "BoardHeaderModel(id=$id, titles=$titles, descriptions=$descriptions, bgImageUrl=$bgImageUrl, " +
            "mobileBgImageUrl=$mobileBgImageUrl, mobileBgImageType=$mobileBgImageType, label=$label, " +
            "titleImageUrl=$titleImageUrl, isSpecial=$isSpecial)"
}
