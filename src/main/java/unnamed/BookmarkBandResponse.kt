/*
 * Mutable Gson model of one bookmark band: a band type, a band name and its list of item
 * responses, each nullable and read from the JSON key of the same name. Equality and hashing cover
 * all three fields, and items is compared as a list, element by element.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.ralromex.core.data.remote.source.live.model.BookmarkItemResponse

class BookmarkBandResponse {

    @SerializedName("bandType")
    var bandType: String? = null

    @SerializedName("bandName")
    var bandName: String? = null

    @SerializedName("items")
    var items: List<BookmarkItemResponse>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkBandResponse) return false

        if (bandType != other.bandType) return false
        if (bandName != other.bandName) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bandType?.hashCode() ?: 0
        result = 31 * result + (bandName?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookmarkBandResponse(bandType=$bandType, bandName=$bandName, items=$items)"
    }
}
