/*
 * Holds login-profile fields as received and maps them into a Profile. The mapping reformats the
 * adult-certification expiry and defaults the adult flag to false. All other fields pass through
 * unchanged.
 */
package unnamed

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

data class LoginProfileResponse(
    @g6d("adultCertifyDate") val adultCertifyDate: String?,
    @g6d("adultCertifyExpireDate") val adultCertifyExpireDate: String?,
    @g6d("custNo") val custNo: Long?,
    @g6d("deleteYn") val deleteYn: String?,
    @g6d("adultCertify") val adultCertify: Boolean?,
    @g6d("profileImagePath") val profileImagePath: String?,
    @g6d("profileName") val profileName: String?,
    @g6d("profileNo") val profileNo: Long?,
    @g6d("profilePwdYn") val profilePwdYn: String?,
    @g6d("profileToken") val profileToken: String?,
    @g6d("profileType") val profileType: String?,
    @g6d("gradeCode") val gradeCode: String?,
) {

    fun toProfile(): Profile {
        // A null or non-numeric expiry becomes 0L. The round trip through Long also drops leading
        // zeros before the value is parsed again as text.
        val expireDate = adultCertifyExpireDate?.toLongOrNull() ?: 0L
        val formattedExpireDate = try {
            // The parser and formatter use a fixed locale, so the result does not depend on the
            // device locale.
            val locale = Locale.KOREA
            val parser: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", locale)
            val formatter: DateFormat = SimpleDateFormat("yyyy.MM.dd", locale)
            // The text is read as a yyyyMMddHHmmss timestamp and rewritten as yyyy.MM.dd. Any
            // exception, including a parse failure, is caught below and leaves an empty string.
            formatter.format(parser.parse(expireDate.toString())!!)
        } catch (e: Exception) {
            ""
        }
        // If adultCertify is null, isAdulted is false.
        return Profile(
            adultCertifyDate = adultCertifyDate,
            adultCertifyExpireDate = formattedExpireDate,
            custNo = custNo,
            deleteYn = deleteYn,
            profileImagePath = profileImagePath,
            profileName = profileName,
            profileNo = profileNo,
            profilePwdYn = profilePwdYn,
            profileToken = profileToken,
            profileType = profileType,
            gradeCode = gradeCode,
            isAdulted = adultCertify ?: false,
        )
    }

}
