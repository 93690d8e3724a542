/*
 * Gson-bound model for one band: each SerializedName maps a JSON key onto a private field, which
 * is read only through its getter.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.ralromex.player.core.data.dto.BandItemResponse

/**
 * Every field is nullable, so a key missing from the JSON leaves null rather than failing.
 */
data class BandResponse(
    @SerializedName("bandType") private val bandType: String?,
    @SerializedName("items") private val items: List<BandItemResponse>?,
    @SerializedName("bandName") private val bandName: List<String>?,
    @SerializedName("nextApiUrl") private val nextApiUrl: String?,
    @SerializedName("filter") private val filter: List<ShortDramaFilterResponse>?
) {
    fun getBandName(): List<String?>? = bandName
    fun getBandType(): String? = bandType

    fun getFilter(): List<ShortDramaFilterResponse?>? = filter

    fun getItems(): List<BandItemResponse?>? = items

    fun getNextApiUrl(): String? = nextApiUrl
}
