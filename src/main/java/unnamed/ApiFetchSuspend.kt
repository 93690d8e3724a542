/*
 * Each function casts the holder's service to one API interface and forwards page, size and token
 * to a single fetch call, returning its untyped result.
 */
package unnamed

import com.ralromex.core.account.data.remote.service.MyV3ApiService
import com.ralromex.core.data.remote.source.service.AdvertisementApiService

suspend fun loadFavoriteContents(
    apiService: JsonStore,
    page: Int,
    size: Int,
    token: String
): Any? {
    // Both MyV3 calls pass the same fixed code string, and a service of any other type fails the
    // cast.
    return (apiService.service as MyV3ApiService).fetchFavoriteContents(page, size, token, "CSOD0200")
}

suspend fun loadLiveReservations(
    apiService: JsonStore,
    page: Int,
    size: Int,
    token: String
): Any? {
    return (apiService.service as MyV3ApiService).fetchLiveReservations(page, size, token, "CSOD0200")
}

suspend fun loadSplashAdvertisement(
    apiService: ShortDramaStateField,
    page: Int,
    size: Int,
    token: String
): Any? {
    return (apiService.service as AdvertisementApiService).fetchSplashAdvertisement(page, size, token)
}
