package unnamed

/** A member's name, id and profile image, as the user API answers them. */
data class AccountUserInfo(val userName: String, val userId: String, val profileImage: String)
