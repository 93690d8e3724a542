/*
 * Runs the blocking user information call on the IO dispatcher and turns its answer into a single
 * e-mail string. Every failure, thrown or returned, ends as ApiResult.Error, not as an exception.
 */
package so

import gb.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiHolder
import unnamed.RequestParams
import javax.inject.Inject

/** The signed-in account's e-mail address (address@vendor) from the older user API's user information. */
class GetUserEmailInfoUseCase @Inject constructor() {
    suspend operator fun invoke(): ApiResult<String?> = withContext(Dispatchers.IO) {
        try {
            val response = ApiHolder.apiService().getUserInfo(
                RequestParams.PLATFORM, RequestParams.getAppVersion(), RequestParams.getDeviceId(),
                RequestParams.getDeviceModel(), RequestParams.getOsVersion()
            ).execute()
            val info = response.body()?.body
            // An unsuccessful response, a missing body, or an empty address or vendor part all
            // give Error, so Success never carries half an address.
            if (!response.isSuccessful || info == null || info.emailAddress.isNullOrEmpty() || info.emailVendor.isNullOrEmpty()) {
                ApiResult.Error("getUserInfo")
            } else {
                ApiResult.Success(info.emailAddress + "@" + info.emailVendor)
            }
        } catch (e: Exception) {
            // An exception with no message still yields Error, labelled with the call's name.
            ApiResult.Error(e.message ?: "getUserInfo")
        }
    }
}
