package profileapi

/**
 * The typed profile list of an account (what ProfileListVo.parse(ProfileListResponse) reads): the
 * profile ticket limit and the profiles, with the numeric ids as numbers.
 */
data class ProfileListResponse(
    val profileTicketMaxCnt: Int? = null,
    val profileList: List<ProfileItem>? = null,
)
