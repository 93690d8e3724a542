/*
 * Deserialized page of bands that is converted to an ItemPage through a caller-supplied mapper.
 */
package unnamed

import com.google.gson.annotations.SerializedName as Json

data class BandPagingResponse<T : Any>(
    @Json("bands") private val bands: List<T>,
    @Json("pagination") private val pagination: Pagination?,
    @Json("authGate") private val authGate: AuthGateResponse?
) {
    fun toDomain(startOrder: Int, mapper: (Int, T) -> UiItem?): ItemPage {
        // The mapper gets absolute positions, so with startOrder 20 the third band is passed 22.
        // Null results are dropped, yet the count is still bands.size. Missing pagination becomes
        // PageInfo(false, false).
        return ItemPage(
            bands.mapIndexedNotNull { index, t -> mapper(index + startOrder, t) },
            pagination?.toPageInfo() ?: PageInfo(false, false),
            authGate?.toAuthGate(),
            bands.size
        )
    }
}
