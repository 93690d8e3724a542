/*
 * Band item that adds a list of live entries, category labels, an optional background image URL
 * and a separate next API URL to the shared band fields.
 */
package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

data class LiveInfo(
    override val bandType: BandType,
    override val bandName: String,
    override val apiUrl: String?,
    override val moreUrl: String?,
    override val abtestGroup: String?,
    override val bandCode: String?,
    override val bandModel: String?,
    override val amplitude: Amplitude?,
    override val bandOrder: Int,
    val nextApiUrl: String?,
    val lives: List<LiveData>,
    val categories: List<String>,
    val backgroundImageUrl: String?,
) : ApiBandItem
