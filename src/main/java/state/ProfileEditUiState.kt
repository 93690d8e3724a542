package state

import unnamed.AdultGrade
import unnamed.ProfileType

/** The older profile edit screen's state: loading, the profile shown, or a failed load. */
sealed class ProfileEditUiState {
    object Loading : ProfileEditUiState()
    data class Loaded(val profile: Profile) : ProfileEditUiState()
    object Error : ProfileEditUiState()

    /** The profile as the screen shows it. */
    data class Profile(val profileType: ProfileType, val profileName: String, val watchGrade: AdultGrade, val imageUrl: String?)
}
