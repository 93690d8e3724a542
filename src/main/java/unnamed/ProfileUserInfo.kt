package unnamed

/** The signed-in user as the legacy-download migration reads it: the id the legacy items carry, and the profile number. */
data class ProfileUserInfo(val profileId: String, val profileNo: Long)
