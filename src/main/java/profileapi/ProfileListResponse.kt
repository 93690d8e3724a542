package profileapi

/**
 * The typed profile list of an account (what ProfileListVo.parse(ProfileListResponse) reads): the
 * profile ticket limit and the profiles, with the numeric ids as numbers.
 */
data class ProfileListResponse(
    val profileTicketMaxCnt: Int? = null,
    val profileList: List<ProfileItem>? = null,
)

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
