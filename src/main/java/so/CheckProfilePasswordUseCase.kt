package so

import gb.ApiResult
import javax.inject.Inject

/** Checks a profile's typed PIN: Success(true) when it matches. */
class CheckProfilePasswordUseCase @Inject constructor() {
    suspend operator fun invoke(profileNo: Long, password: String): ApiResult<Boolean> =
        ProfileCalls.post("profile/checkPassword", "profile_no" to profileNo.toString(), "profile_pwd" to password)
}
