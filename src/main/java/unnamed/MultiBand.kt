/*
 * Describes one band built from several items, carrying its order, request URLs, header, item and
 * category lists, scroll direction, display type and analytics data. As a BandModel it derives its
 * id from the order and type name. It reads subtitle, image and link from the header model when
 * constructed, and the title each time it is asked. The scroll header, scroll footer and band
 * footer are typed Nothing?, so they can only ever be null.
 */
package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

data class MultiBand(
    override val bandType: BandType2,
    val bandOrder: Int,
    val apiUrl: String?,
    val moreUrl: String?,
    val nextApiUrl: String?,

    val bandHeaderModel: BandHeaderModel,
    val scrollHeader: Nothing? = null,
    val bandItemModels: List<*>,

    val categories: List<*>,
    val scrollFooter: Nothing? = null,

    val bandFooter: Nothing? = null,
    val scrollDirection: Orientation2,

    val bandDisplayType: BandDisplayType,
    override val abtestGroup: String?,
    override val bandCode: String?,
    override val bandModel: String?,
    val amplitude: Amplitude?,
    val intervalSeconds: Long?,

    val backgroundImageUrl: String?,
) : BandModel {
    /**
     * Example: bandOrder 3 with a bandType named GRID gives "3_GRID", so two bands with the same
     * order and type get the same id.
     */
    override val id: String = "${bandOrder}_${bandType.name}"

    /** The header's subtitle, image and link, as the live card header shows them. */
    @JvmField val subtitle: String? = bandHeaderModel.subtitle
    @JvmField val imageUrl: String? = bandHeaderModel.imageUrl
    @JvmField val linkUrl: String? = bandHeaderModel.linkUrl

    // Header title, or an empty string when the header has none.
    override val title: String
        get() = bandHeaderModel.title ?: ""

    /**
     * Prints under the name Multi and lists every constructor property, but not the derived id or
     * the header-derived fields.
     */
    override fun toString(): String =
        "Multi(bandType=$bandType, bandOrder=$bandOrder, apiUrl=$apiUrl, moreUrl=$moreUrl, " +
            "nextApiUrl=$nextApiUrl, bandHeaderModel=$bandHeaderModel, scrollHeader=$scrollHeader, " +
            "bandItemModels=$bandItemModels, categories=$categories, scrollFooter=$scrollFooter, " +
            "bandFooter=$bandFooter, scrollDirection=$scrollDirection, bandDisplayType=$bandDisplayType, " +
            "abtestGroup=$abtestGroup, bandCode=$bandCode, bandModel=$bandModel, amplitude=$amplitude, " +
            "intervalSeconds=$intervalSeconds, backgroundImageUrl=$backgroundImageUrl)"
}
