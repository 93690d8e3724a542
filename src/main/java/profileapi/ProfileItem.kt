package profileapi

/** One profile of [ProfileListResponse]. */
data class ProfileItem(
    val userNo: Long? = null,
    val profileNo: Long? = null,
    val profileNm: String? = null,
    val profileImgPath: String? = null,
    val profileType: String? = null,
    val adultCertiDt: String? = null,
    val profileToken: String? = null,
    val profilePwdYn: String? = null,
)
