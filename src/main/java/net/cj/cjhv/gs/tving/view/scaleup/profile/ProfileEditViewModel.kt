/*
 * Drives a profile edit screen in two layers. Four request methods run the get, create, update and
 * delete use cases and turn each result into a ProfileEditEvent on a shared flow, and a collector
 * started in init feeds those events to onEvent. The screen's draft starts from intent extras in
 * the SavedStateHandle, and pending name, image, PIN and lock-clear edits wait in private fields
 * until a save call sends them. onEvent writes Get results into uiState and sends create, update
 * and delete outcomes as one-shot side effects, which read the pending name and image at that
 * moment.
 */
package net.cj.cjhv.gs.tving.view.scaleup.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.common.util.PrefUtil
import net.cj.cjhv.gs.tving.data.source.model.main.user.ProfileRequestBody
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileReqResponseVo
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProfileVo
import state.ProfileEditSideEffect
import state.ProfileEditUiState
import unnamed.AdultGrade
import unnamed.ErrorWithMessage
import unnamed.EventBase
import unnamed.ProfileType
import unnamed.ResourceError
import unnamed.ResourceSuccess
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
    savedStateHandle: SavedStateHandle,
    private val getProfileUseCase: GetProfileUseCase,
    private val createProfileUseCase: CreateProfileUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val deleteProfileUseCase: DeleteProfileUseCase
) : ViewModel() {

    /**
     * No replay and no buffer: emit suspends until the init collector takes the event, and an
     * event emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<ProfileEditEvent>()
    val eventsState: SharedFlow<ProfileEditEvent> = events.asSharedFlow()

    // 프로필 정보 가져오기
    fun getMyProfile(userId: String?, prfnm: String?){
        // Each call starts its own coroutine, so two quick calls run side by side and their events
        // can arrive in either order.
        viewModelScope.launch {
            // collectLatest cancels the handling of a result when the use case flow sends a newer
            // one; results other than success and error fall to the empty else branch.
            getProfileUseCase.invoke(userId)
                .collectLatest { result ->
                    when (result) {
                        is ResourceSuccess -> {
                            // A null profile still reaches onEvent, which then shows the Error
                            // state; prfnm travels along so it can replace the loaded name on
                            // screen.
                            val value = result.data as ProfileVo?
                            events.emit(ProfileEditEvent.Get(
                                ProfileEditResult.GetResult(value, prfnm)
                            ))
                        }
                        is ResourceError -> {
                            // The error text here is the throwable's message, or an empty string
                            // when there is none, while the other three requests report a fixed
                            // string resource.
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
        viewModelScope.launch {
            updateProfileUseCase.invoke(userId, profile)
                .collectLatest { result ->
                    when (result) {
                        is ResourceSuccess -> {
                            // A success with no body counts as success, since isSuccess falls back
                            // to true: null data gives UpdateResult(true, null).
                            val value = result.data as ProfileReqResponseVo?
                            events.emit(ProfileEditEvent.Update(
                                ProfileEditResult.UpdateResult(
                                    value?.isSuccess() ?: true,
                                    value?.action?.message
                                )
                            ))
                        }

                        is ResourceError -> {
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
        viewModelScope.launch {
            createProfileUseCase.invoke(profile)
                .collectLatest { result ->
                    when (result) {

                        is ResourceSuccess -> {
                            // profileNo from the response is what the create side effect reports
                            // as the new profile's number; it is null when the body is missing,
                            // yet the result still counts as success.
                            val value = result.data as ProfileReqResponseVo?
                            events.emit(ProfileEditEvent.Create(
                                ProfileEditResult.CreateResult(
                                    value?.isSuccess() ?: true,
                                    value?.action?.message,
                                    value?.profileNo
                                )
                            ))
                        }

                        is ResourceError -> {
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
        viewModelScope.launch {
            deleteProfileUseCase.invoke(userId, profile)
                .collectLatest { result ->
                    when (result) {
                        is ResourceSuccess -> {
                            val value = result.data as ProfileReqResponseVo?
                            events.emit(ProfileEditEvent.Delete(
                                ProfileEditResult.DeleteResult(
                                    value?.isSuccess() ?: true,
                                    value?.action?.message
                                )
                            ))
                        }

                        is ResourceError -> {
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

    // The edit screen's side (ProfileEditActivity): the profile of the intent's number, or a new one when it has none.
    private val profileNo: String? = savedStateHandle["INTENT_EXTRA_PROFILE_NO"]
    /**
     * Only read back through getProfileToken; no request here sends it.
     */
    private val profileToken: String? = savedStateHandle["INTENT_EXTRA_PROFILE_TOKEN"]
    private var profile: ProfileVo? = null
    /**
     * Pending name, null until updateName or a save call sets it; it stays set after saving so
     * onEvent can report it.
     */
    private var name: String? = null
    /**
     * Pending image URL; null means the loaded image is kept.
     */
    private var image: String? = null
    /**
     * Starts from the intent's PIN extra, so a PIN given there counts as a pending change and
     * turns the lock on.
     */
    private var password: String? = savedStateHandle["INTENT_EXTRA_PROFILE_PWD"]
    /**
     * setPassword resets this and clearLock drops the PIN, so these methods never leave a PIN and
     * a cleared lock set together.
     */
    private var lockCleared = false

    /**
     * Stays Loading until loadProfile fills it or a Get result arrives.
     */
    private val uiStateFlow = MutableStateFlow<ProfileEditUiState>(ProfileEditUiState.Loading)
    val uiState: StateFlow<ProfileEditUiState> = uiStateFlow
    /**
     * The buffer keeps side effects sent while the screen is not collecting, and receiveAsFlow
     * hands each one to a single collector, so each outcome is handled once.
     */
    private val sideEffects = Channel<ProfileEditSideEffect>(Channel.BUFFERED)
    val sideEffect: Flow<ProfileEditSideEffect> = sideEffects.receiveAsFlow()
    /** The screen's analytics events that the view model raises (none so far). */
    val analyticsEvents: SharedFlow<EventBase> = MutableSharedFlow()

    /**
     * Properties and init blocks run in declaration order, so this block must stay below events,
     * uiStateFlow and sideEffects or the collector could touch them before they exist.
     */
    init {
        viewModelScope.launch { eventsState.collect { onEvent(it) } }
    }

    /**
     * A missing or empty number extra means a new profile is being created.
     */
    fun isCreateMode(): Boolean = profileNo.isNullOrEmpty()

    fun loadProfile() {
        if (isCreateMode()) {
            // Create mode gets a blank common profile with lockableYn set to Y so the lock option
            // shows; with no server call, uiState goes straight to Loaded.
            profile = ProfileVo().apply { profileType = ProfileVo.TYPE_COMMON; profileNm = ""; lockableYn = "Y" }
            uiStateFlow.value = ProfileEditUiState.Loaded(shown(profile!!))
        } else {
            // Edit mode only sends the request; profile and the Loaded or Error state are set
            // later in onEvent.
            getMyProfile(profileNo, null)
        }
    }

    /**
     * False until a profile is loaded. A name counts only when it differs from the loaded one:
     * loaded "Kids" and name "Kids" is no change, while any set image, PIN or lock clear counts
     * even if it matches what was there.
     */
    fun isChanged(): Boolean {
        val loaded = profile ?: return false
        return (name != null && name != loaded.profileNm) || image != null || password != null || lockCleared
    }

    /**
     * Case-insensitive, so "y" and "Y" both show the lock option; a null profile hides it.
     */
    fun isLockVisible(): Boolean = "Y".equals(profile?.lockableYn, ignoreCase = true)

    /**
     * A pending PIN wins; otherwise the loaded lock state holds unless the lock was cleared.
     */
    fun isLockEnabled(): Boolean = password != null || (!lockCleared && profile?.isLocked == true)

    fun setPassword(newPassword: String?) {
        // Null or empty input is ignored, so this cannot remove a PIN; clearLock does that.
        if (newPassword.isNullOrEmpty()) return
        password = newPassword
        lockCleared = false
    }

    fun clearLock() {
        password = null
        lockCleared = true
    }

    fun setImage(imageUrl: String) {
        image = imageUrl
    }

    /**
     * A pending image wins over the loaded profile's path; shown and every side effect read the
     * image through here.
     */
    fun getImageUrl(): String? = image ?: profile?.profileImgPath

    fun getProfileToken(): String? = profileToken

    fun updateName(newName: String) {
        name = newName
    }

    /**
     * The String overload stores the name first so the create side effect can report it, then
     * sends the name, the current image (pending or loaded) and any PIN.
     */
    fun createProfile(profileName: String) {
        name = profileName
        createProfile(ProfileRequestBody(profileName, getImageUrl(), password))
    }

    /**
     * Unlike create, only a newly picked image is sent, null when unchanged, and the PIN is null
     * when it was never touched.
     */
    fun updateProfile(profileName: String) {
        name = profileName
        // A cleared lock is sent as an empty PIN.
        updateMyProfile(profileNo, ProfileRequestBody(profileName, image, if (lockCleared) "" else password))
    }

    fun deleteProfile() {
        // The profile is named only by profileNo; the body carries no fields.
        deleteMyProfile(profileNo, ProfileRequestBody(null, null, null))
    }

    /**
     * The image comes from getImageUrl, which reads the profile field rather than p, so callers
     * set profile first. A grade code with no AdultGrade match shows as ALL, and a null type code
     * becomes an empty Code.
     */
    private fun shown(p: ProfileVo, prfnm: String? = null) = ProfileEditUiState.Profile(
        if (ProfileVo.TYPE_MASTER == p.profileType) ProfileType.MASTER else ProfileType.Code(p.profileType ?: ""),
        prfnm ?: p.profileNm ?: "",
        AdultGrade.entries.firstOrNull { it.code == p.watchGradeCd } ?: AdultGrade.ALL,
        getImageUrl()
    )

    /**
     * Runs once per event, in order, on the init collector; failure is set only for a Failure
     * payload. For create, update and delete a success needs the matching result type with
     * isSuccess true; otherwise the text comes from the Failure payload, else from the server
     * message, e.g. UpdateResult(false, "Name taken") sends UpdateResult.Failure with "Name
     * taken".
     */
    private suspend fun onEvent(event: ProfileEditEvent) {
        val result = when (event) {
            is ProfileEditEvent.Get -> event.result
            is ProfileEditEvent.Create -> event.result
            is ProfileEditEvent.Update -> event.result
            is ProfileEditEvent.Delete -> event.result
        }
        val failure = (result as? ProfileEditResult.Failure)?.let { ErrorWithMessage(null, it.message) }
        when (event) {
            is ProfileEditEvent.Get -> {
                // Both a Failure payload and a GetResult with no profile lead to the Error state.
                val loaded = (result as? ProfileEditResult.GetResult)?.profile
                if (loaded == null) {
                    uiStateFlow.value = ProfileEditUiState.Error
                } else {
                    // Stored before shown runs, so the screen's image and later isChanged checks
                    // use this profile.
                    profile = loaded
                    uiStateFlow.value = ProfileEditUiState.Loaded(shown(loaded, result.prfnm))
                }
            }
            is ProfileEditEvent.Create -> sideEffects.send(
                if (result is ProfileEditResult.CreateResult && result.isSuccess) ProfileEditSideEffect.CreateResult.Success(result.profileNo, name, getImageUrl())
                else ProfileEditSideEffect.CreateResult.Failure(failure ?: ErrorWithMessage(null, (result as? ProfileEditResult.CreateResult)?.message))
            )
            is ProfileEditEvent.Update -> sideEffects.send(
                if (result is ProfileEditResult.UpdateResult && result.isSuccess) ProfileEditSideEffect.UpdateResult.Success(profileNo, name, getImageUrl())
                else ProfileEditSideEffect.UpdateResult.Failure(failure ?: ErrorWithMessage(null, (result as? ProfileEditResult.UpdateResult)?.message))
            )
            is ProfileEditEvent.Delete -> sideEffects.send(
                if (result is ProfileEditResult.DeleteResult && result.isSuccess) {
                    // Deleting the profile in use leaves it no profile: back to the main screen.
                    if (profileNo == PrefUtil.getString("PROFILE_NO")) ProfileEditSideEffect.DeleteResult.Navigate
                    else ProfileEditSideEffect.DeleteResult.Success(profileNo, profile?.profileNm, getImageUrl())
                } else ProfileEditSideEffect.DeleteResult.Failure(failure ?: ErrorWithMessage(null, (result as? ProfileEditResult.DeleteResult)?.message))
            )
        }
    }
}
