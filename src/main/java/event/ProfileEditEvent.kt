package event

import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileVo

/** What a profile edit call answered, by call. */
sealed class ProfileEditEvent {
    data class Get(val result: ProfileEditResult) : ProfileEditEvent()
    data class Create(val result: ProfileEditResult) : ProfileEditEvent()
    data class Update(val result: ProfileEditResult) : ProfileEditEvent()
    data class Delete(val result: ProfileEditResult) : ProfileEditEvent()
}

/** A profile edit call's result: the profile read, a change's success and message, or a failure's message. */
sealed class ProfileEditResult {
    data class GetResult(val profile: ProfileVo?, val prfnm: String?) : ProfileEditResult()
    data class CreateResult(val isSuccess: Boolean, val message: String?, val profileNo: String? = null) : ProfileEditResult()
    data class UpdateResult(val isSuccess: Boolean, val message: String?) : ProfileEditResult()
    data class DeleteResult(val isSuccess: Boolean, val message: String?) : ProfileEditResult()
    data class Failure(val message: String) : ProfileEditResult()
}
