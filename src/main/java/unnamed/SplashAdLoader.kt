/*
 * Fetches splash advertisement data and maps the response into a result, replacing each missing
 * field with an empty string, false or zero.
 */
package unnamed

class SplashAdLoader(private val api: ShortDramaStateField) {
    suspend fun loadSplashAdvertisement(first: Int, second: Int, code: String): SplashAdvertisementResult {
        val response: SplashAdvertisementResponse = api.fetchSplashAdvertisement(first, second, code)

        // A null item makes both the screen code and the tab code empty strings.
        return SplashAdvertisementResult(
            splashAdvertisement = SplashAdvertisement(
                appScreenCode = response.item()?.title() ?: "",
                appTabCode = response.item()?.subtitle() ?: "",
            ),
            isAdViewed = response.flag() ?: false,
            splashTime = response.duration() ?: 0L,
            screenCode = response.text() ?: "",
        )
    }
}
