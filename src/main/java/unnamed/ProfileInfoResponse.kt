package unnamed

/** Answer with the current profile's info (cust/profile/v1/info): its number, name, image, grade code and adult-certification expiry. */
class ProfileInfoResponse(
    @JsonField("profileNo") val profileNo: Long = 0L,
    @JsonField("profileName") val name: String = "",
    @JsonField("profileImagePath") val imageUrl: String = "",
    @JsonField("adultCertifyExpireDate") val description: String? = null,
    @JsonField("gradeCode") val status: String? = null,
)
