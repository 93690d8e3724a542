package unnamed

/** A user profile as the login API returns it. */
data class Profile(
    val adultCertifyDate: String?,
    val adultCertifyExpireDate: String,
    val custNo: Long?,
    val deleteYn: String?,
    val profileImagePath: String?,
    val profileName: String?,
    val profileNo: Long?,
    val profilePwdYn: String?,
    val profileToken: String?,
    val profileType: String?,
    val gradeCode: String?,
    val isAdulted: Boolean,
)
