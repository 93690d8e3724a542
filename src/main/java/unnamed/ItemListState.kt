/*
 * Immutable data for a more-bands section, with a derived full title.
 */
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

data class MoreBands(
    val titles: List<String?>,
    val descriptions: List<String?>,
    val bgImageUrl: String?,
    val mobileBgImageUrl: String?,
    val mobileBgImageType: String?,
    val label: LabelVo?,
    val titleImageUrl: String,
    val bands: List<Band>,
    val bandDisplayType: BandDisplayType,
    val moreType: MoreType,
    val url: String,
) {
    /**
     * Joins the first title to the subtitle and trims the result: ["A", null] gives "A", and an
     * empty list gives "".
     */
    val fullTitle: String
        get() = ((titles.getOrNull(0) ?: "") + " ${subtitle}").trim()

    /**
     * This is the second title, or "" when it is absent or null.
     */
    val subtitle: String
        get() = titles.getOrNull(1) ?: ""
}
