package so

import gb.ApiResult
import javax.inject.Inject

/** Sends the profile's PIN reset mail to the account's address. */
class SendResetMailUseCase @Inject constructor() {
    suspend operator fun invoke(profileNo: Long): ApiResult<Boolean> =
        ProfileCalls.post("profile/sendResetMail", "profile_no" to profileNo.toString())
}
