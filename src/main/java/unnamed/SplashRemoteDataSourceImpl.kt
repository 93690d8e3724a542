package unnamed

import com.ralromex.core.data.remote.source.onboarding.SplashRemoteDataSource
import com.ralromex.core.data.remote.source.service.AdvertisementApiService

/** The splash ad from the ad API (CoreComponent's AdvertisementApiService); an answer without data has no ad. */
class SplashRemoteDataSourceImpl(private val api: AdvertisementApiService) : SplashRemoteDataSource {
    override suspend fun fetchSplashAdvertisement(deviceWidth: Int, deviceHeight: Int, appVersion: String): SplashAdvertisement {
        val response = api.fetchSplashAdvertisement(deviceWidth, deviceHeight, appVersion)
        return checkNotNull(response.result) { "code=${response.code}, message=${response.message}" }
    }
}
