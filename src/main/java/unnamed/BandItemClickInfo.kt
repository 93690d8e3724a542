/*
 * Groups the click details for a band item; only menuReferrer has a default, which is null.
 */
package unnamed

data class BandItemClickInfo(
    val bandType: String,
    val bandName: String,
    val bandPosition: Int,
    val contentPosition: Int,
    val menuReferrer: String? = null,
    val abtestGroup: String?,
    val bandCode: String?,
    val bandModel: String?
)
