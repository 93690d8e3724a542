package net.cj.cjhv.gs.tving.view.scaleup.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.data.source.model.main.user.ProfileRequestBody
import unnamed.Resource
import event.ProfileEditEvent
import event.ProfileEditResult
import util.ResourceStrings
import usecase.CreateProfileUseCase
import usecase.DeleteProfileUseCase
import usecase.GetProfileUseCase
import usecase.UpdateProfileUseCase

/**
 * 프로필 수정 ViewModel
 */
class ProfileEditViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val createProfileUseCase: CreateProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val deleteProfileUseCase: DeleteProfileUseCase
) : ViewModel() {

    /**
     * Created with default settings: no replay and no buffer, so emit suspends until every current
     * collector takes the event, and an event emitted while nothing collects is dropped for good.
     */
    private val events = MutableSharedFlow<ProfileEditEvent>()
    /**
     * Read-only view of the event stream for the screen; only this class can emit into it.
     */
    val eventsState: SharedFlow<ProfileEditEvent> = events.asSharedFlow()

    // 프로필 정보 가져오기
    fun getMyProfile(userId: String?, prfnm: String?){
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared and no
        // event is sent after that.
        viewModelScope.launch {
            // collectLatest cancels handling of an older result when a newer one arrives, so a
            // slow emit can be cut short by the next result.
            getProfileUseCase.invoke(userId)
                .collectLatest { result ->
                    when (result) {
                        is Resource.Success -> {
                            // The fetched profile may be null; it is passed on as is, together
                            // with the caller's prfnm.
                            val value = result.data
                            events.emit(ProfileEditEvent.Get(
                                ProfileEditResult.GetResult(value, prfnm)
                            ))
                        }
                        is Resource.Error -> {
                            // The error message falls back to an empty string when the throwable
                            // or its message is null.
                            events.emit(ProfileEditEvent.Get(
                                ProfileEditResult.Failure(result.throwable?.message ?: "")
                            ))
                        }

                        else -> {}
                    }
                }
        }
    }

    // 프로필 수정
    fun updateMyProfile(userId: String?, profile: ProfileRequestBody){
        // Each call starts its own coroutine, so calling twice sends two requests and two Update
        // events.
        viewModelScope.launch {
            updateProfileUseCase.invoke(userId, profile)
                .collectLatest { result ->
                    when (result) {
                        is Resource.Success -> {
                            // With no response body, the update counts as a success: isSuccess()
                            // is only consulted when data is present.
                            val value = result.data
                            events.emit(ProfileEditEvent.Update(
                                ProfileEditResult.UpdateResult(
                                    value?.isSuccess() ?: true,
                                    value?.action?.message
                                )
                            ))
                        }

                        is Resource.Error -> {
                            // On error the throwable is ignored and a fixed failure string from
                            // resources is sent instead.
                            events.emit(ProfileEditEvent.Update(
                                ProfileEditResult.Failure(
                                    ResourceStrings.getString(null, R.string.profile_message_failed_update_profile)
                                )
                            ))
                        }

                        else -> {}
                    }
                }
        }
    }

    // 프로필 등록
    fun createProfile(profile: ProfileRequestBody){
        // Same flow as update: a missing body means success, and errors map to a fixed message.
        viewModelScope.launch {
            createProfileUseCase.invoke(profile)
                .collectLatest { result ->
                    when (result) {

                        is Resource.Success -> {
                            // A null result gives CreateResult(true, null).
                            val value = result.data
                            events.emit(ProfileEditEvent.Create(
                                ProfileEditResult.CreateResult(
                                    value?.isSuccess() ?: true,
                                    value?.action?.message
                                )
                            ))
                        }

                        is Resource.Error -> {
                            // The failure text comes from a string resource, not from the error.
                            events.emit(ProfileEditEvent.Create(
                                ProfileEditResult.Failure(
                                    ResourceStrings.getString(null, R.string.profile_message_failed_create_profile)
                                )
                            ))
                        }

                        else -> {}
                    }
                }
        }
    }

    // 프로필 삭제
    fun deleteMyProfile(userId: String?, profile: ProfileRequestBody){
        // Delete sends the full request body along with userId.
        viewModelScope.launch {
            deleteProfileUseCase.invoke(userId, profile)
                .collectLatest { result ->
                    when (result) {
                        is Resource.Success -> {
                            // A null result gives DeleteResult(true, null).
                            val value = result.data
                            events.emit(ProfileEditEvent.Delete(
                                ProfileEditResult.DeleteResult(
                                    value?.isSuccess() ?: true,
                                    value?.action?.message
                                )
                            ))
                        }

                        is Resource.Error -> {
                            // A fixed resource message is sent whatever the error cause.
                            events.emit(ProfileEditEvent.Delete(
                                ProfileEditResult.Failure(
                                    ResourceStrings.getString(null, R.string.profile_message_failed_delete_profile)
                                )
                            ))
                        }

                        else -> {}
                    }
                }
        }
    }

}
