/*
 * Carries a one-time code plus device and network details as a request body. Each field's
 * serialized name comes from its g6d annotation. Three fields are set inside the class rather than
 * passed in. Equality, hashing and the text form all cover all nine fields.
 */
package unnamed

import android.os.Build

class OtpVerifyRequest(
    @g6d("otp")
    private val otp: String,
    @g6d("deviceId")
    private val deviceId: String,
    @g6d("teleCode")
    private val teleCode: String?,
    @g6d("screenCode")
    private val screenCode: String?,
    @g6d("networkCode")
    private val networkCode: String?,
    @g6d("pocType")
    private val pocType: String?
){
     /**
      * This is read from Build.MODEL when the object is built, so it describes the device the code
      * runs on.
      */
     @g6d("deviceName")
     private val deviceName: String = Build.MODEL

     /**
      * It is declared after deviceName so that field is already set when this one copies it. Both
      * therefore always hold the same text.
      */
     @g6d("deviceModel")
     private val deviceModel: String = deviceName

     /**
      * This is the same fixed value for every request, and no constructor argument can change it.
      */
     @g6d("osCode")
     private val osCode: String = "CSOD0200"

    /**
     * Compares all nine fields, including the three set internally. Requests with identical inputs
     * built on different device models are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtpVerifyRequest) return false

        if (otp != other.otp) return false
        if (deviceId != other.deviceId) return false
        if (deviceName != other.deviceName) return false
        if (deviceModel != other.deviceModel) return false
        if (teleCode != other.teleCode) return false
        if (screenCode != other.screenCode) return false
        if (osCode != other.osCode) return false
        if (networkCode != other.networkCode) return false
        if (pocType != other.pocType) return false

        return true
    }

    /**
     * Combines the same nine fields with the 31 multiplier and counts a null optional field as 0.
     * Objects equal under equals thus get the same hash.
     */
    override fun hashCode(): Int {
        var result = otp.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + (teleCode?.hashCode() ?: 0)
        result = 31 * result + (screenCode?.hashCode() ?: 0)
        result = 31 * result + osCode.hashCode()
        result = 31 * result + (networkCode?.hashCode() ?: 0)
        result = 31 * result + (pocType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ValidateOTPForSignInRequest(otp=$otp, deviceId=$deviceId, deviceName=$deviceName, deviceModel=$deviceModel, teleCode=$teleCode, screenCode=$screenCode, osCode=$osCode, networkCode=$networkCode, pocType=$pocType)"
    }
}
