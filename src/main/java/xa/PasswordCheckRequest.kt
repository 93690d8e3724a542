package xa

/** The password check of the account screens: the user's sign-in kind and the typed password. */
data class PasswordCheckRequest(val custType: String, val password: String)
