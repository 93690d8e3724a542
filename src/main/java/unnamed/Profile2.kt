/*
 * Holds one profile record as immutable data. Equality, hashing and copy come from the data class,
 * while toString is written by hand and prints all fourteen constructor fields.
 */
package unnamed

/**
 * adultCertifyDate, lastAccessDate and profileToken may be null, but adultCertifyExpireDate must
 * always be a string. The printed text includes profileToken in full.
 */
data class Profile2(
    val profileNo: Long,
    val custNo: Long,
    val profileType: ProfileType,
    val profileName: String,
    val profileImagePath: String,
    val adultCertifyDate: String?,
    val adultCertifyExpireDate: String,
    val lastAccessDate: String?,
    val isLocked: Boolean,
    val isDeleted: Boolean,
    val gradeCode: AdultGrade,
    val profileToken: String?,
    val isLockable: Boolean,
    val isAdultVerified: Boolean
) {
    // Printed under the name "Profile".
    override fun toString(): String =
        "Profile(profileNo=$profileNo, custNo=$custNo, profileType=$profileType, profileName=$profileName, " +
            "profileImagePath=$profileImagePath, adultCertifyDate=$adultCertifyDate, " +
            "adultCertifyExpireDate=$adultCertifyExpireDate, lastAccessDate=$lastAccessDate, isLocked=$isLocked, " +
            "isDeleted=$isDeleted, gradeCode=$gradeCode, profileToken=$profileToken, isLockable=$isLockable, " +
            "isAdultVerified=$isAdultVerified)"
}
