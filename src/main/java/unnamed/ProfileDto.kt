/*
 * Describes one profile record in which each property carries @g6d with its own name; the numbers
 * and flags have defaults, while type, name, image path, grade and token must be given.
 */
package unnamed

data class ProfileDto(
    @g6d("profileNo")
    val profileNo: Long = 0L,
    @g6d("custNo")
    val custNo: Long = 0L,
    @g6d("profileType")
    val profileType: String,
    @g6d("profileName")
    val profileName: String,
    @g6d("profileImagePath")
    val profileImagePath: String,
    @g6d("adultCertifyDate")
    val adultCertifyDate: String? = null,
    @g6d("adultCertifyExpireDate")
    val adultCertifyExpireDate: String? = null,
    @g6d("adultCertify")
    val adultCertify: Boolean? = null,
    @g6d("lastAccessDate")
    val lastAccessDate: String? = null,
    @g6d("profilePwd")
    val profilePwd: Boolean = false,
    @g6d("deleted")
    val deleted: Boolean = false,
    @g6d("gradeCode")
    val gradeCode: String,
    @g6d("profileToken")
    val profileToken: String
)
