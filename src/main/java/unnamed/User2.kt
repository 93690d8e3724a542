/*
 * Carries an account record in which every property is nullable except isShareAccount; nested
 * profiles are a nullable list of nullable Profile entries. As a data class it gets structural
 * equals, hashCode and copy over all 28 properties. Its toString prints them all, token fields
 * included, under the label UserInfo.
 */
package unnamed

data class User2(
    val birthday: String?,
    val cjOneMembershipYn: String?,
    val cjOneUserNo: String?,
    val custId: String?,
    val custName: String?,
    val custNo: Long?,
    val custType: String?,
    val deviceId: String?,
    val deviceName: String?,
    val email: String?,
    val lastPasswordUpdateDate: String?,
    val profiles: List<Profile?>?,
    val registerDate: String?,
    val sex: String?,
    val authToken: String?,
    val tvingToken: String?,
    val packageYn: String?,
    val realNameConfirmYn: String?,
    val profileTicketMaxCount: Int?,
    val accessToken: String?,
    val refreshToken: String?,
    val specialStatus: String?,
    val regionCode: String?,
    val isShareAccount: Boolean,
    val sharePath: String?,
    val url: String?,
    val type: String?,
    val title: String?
) {
    /**
     * The printed name is UserInfo, not User2, and values appear unmasked, so the string exposes
     * accessToken, refreshToken, authToken and tvingToken as stored.
     */
    override fun toString(): String =
        "UserInfo(birthday=$birthday, cjOneMembershipYn=$cjOneMembershipYn, cjOneUserNo=$cjOneUserNo" +
            ", custId=$custId, custName=$custName, custNo=$custNo, custType=$custType, deviceId=$deviceId" +
            ", deviceName=$deviceName, email=$email, lastPasswordUpdateDate=$lastPasswordUpdateDate" +
            ", profiles=$profiles, registerDate=$registerDate, sex=$sex, authToken=$authToken" +
            ", tvingToken=$tvingToken, packageYn=$packageYn, realNameConfirmYn=$realNameConfirmYn" +
            ", profileTicketMaxCount=$profileTicketMaxCount, accessToken=$accessToken" +
            ", refreshToken=$refreshToken, specialStatus=$specialStatus, regionCode=$regionCode" +
            ", isShareAccount=$isShareAccount, sharePath=$sharePath, url=$url, type=$type, title=$title)"
}
