package so

import gb.ApiResult
import javax.inject.Inject

/** Sets a profile's new PIN after the account password was given again. */
class ResetProfilePasswordUseCase @Inject constructor() {
    suspend operator fun invoke(profileNo: Long, userPassword: String, newPassword: String): ApiResult<Boolean> =
        when (val result = ProfileCalls.post("profile/updatePassword", "profile_no" to profileNo.toString(), "user_pwd" to userPassword, "profile_pwd" to newPassword)) {
            is ApiResult.Success -> if (result.data) result else ApiResult.Error("profile/updatePassword")
            else -> result
        }
}
