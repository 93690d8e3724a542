package usecase

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.cj.cjhv.gs.tving.data.source.model.main.user.ProfileRequestBody
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileReqResponseVo
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileVo
import unnamed.Resource
import unnamed.ResourceError
import unnamed.ResourceLoading
import unnamed.ResourceSuccess
import javax.inject.Inject

/** The older API's profile edit calls (POST forms under v1/profile/): Loading, then Success with the answer or Error. */
private fun call(path: String, vararg params: Pair<String, String?>, parse: (com.google.gson.JsonObject) -> Any?): Flow<Resource> = flow {
    emit(ResourceLoading)
    val answer = try {
        ResourceSuccess(parse(so.ProfileCalls.answer(path, *params.filter { it.second != null }.map { it.first to it.second!! }.toTypedArray())))
    } catch (e: Exception) {
        ResourceError(e)
    }
    emit(answer)
}.flowOn(Dispatchers.IO)

private fun result(answer: com.google.gson.JsonObject): ProfileReqResponseVo = Gson().fromJson(answer, ProfileReqResponseVo::class.java)

private fun ProfileRequestBody.form() = arrayOf("profile_nm" to profileNm, "profile_img" to profileImgPath, "profile_pwd" to profilePwd)

/** A profile by its number: Success holds its ProfileVo, or null when the server has none. */
class GetProfileUseCase @Inject constructor() {
    operator fun invoke(profileNo: String?): Flow<Resource> = call("profile/getProfile", "profile_no" to profileNo) { answer ->
        answer.getAsJsonObject("body")?.let { Gson().fromJson(it, ProfileVo::class.java) }
    }
}

/** Adds a profile of the signed-in user. */
class CreateProfileUseCase @Inject constructor() {
    operator fun invoke(profile: ProfileRequestBody): Flow<Resource> = call("profile/createProfile", *profile.form(), parse = ::result)
}

/** Changes a profile's name, image or PIN. */
class UpdateProfileUseCase @Inject constructor() {
    operator fun invoke(profileNo: String?, profile: ProfileRequestBody): Flow<Resource> =
        call("profile/updateProfile", "profile_no" to profileNo, *profile.form(), parse = ::result)
}

/** Deletes a profile. */
class DeleteProfileUseCase @Inject constructor() {
    operator fun invoke(profileNo: String?, profile: ProfileRequestBody): Flow<Resource> =
        call("profile/deleteProfile", "profile_no" to profileNo, *profile.form(), parse = ::result)
}
