/*
 * Request body for signing in with a device, serialized under the JsonKey names. Five values come
 * from the caller, deviceName is read from the device and osCode is fixed. Equality, hashing and
 * toString all use the same seven fields.
 */
package unnamed

import android.os.Build

class LoginRequest(
    @field:JsonKey("deviceId") private val deviceId: String?,
    @field:JsonKey("networkCode") private val networkCode: String?,
    @field:JsonKey("screenCode") private val screenCode: String?,
    @field:JsonKey("teleCode") private val teleCode: String?,
    @field:JsonKey("pocType") private val pocType: String?
) {

    @field:JsonKey("deviceName")
    private val deviceName: String? = Build.MODEL

    @field:JsonKey("osCode")
    private val osCode: String = "CSOD0200"

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is LoginRequest) {
            return false
        }
        val that = obj
        // All seven fields must match, and two nulls count as equal.
        return if (this.deviceId != that.deviceId || this.deviceName != that.deviceName || this.networkCode != that.networkCode || this.osCode != that.osCode || this.screenCode != that.screenCode || this.teleCode != that.teleCode || this.pocType != that.pocType) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        // Each null adds 0 before the next multiply by 31. With every nullable field null and
        // osCode hashing to h, the result is h × 31³, wrapping on Int overflow.
        var result = deviceId?.hashCode() ?: 0
        result = result * 31 + (deviceName?.hashCode() ?: 0)
        result = result * 31 + (networkCode?.hashCode() ?: 0)
        result = result * 31 + (osCode?.hashCode() ?: 0)
        result = result * 31 + (screenCode?.hashCode() ?: 0)
        result = result * 31 + (teleCode?.hashCode() ?: 0)
        result = result * 31 + (pocType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SignInWithTokenRequest(deviceId=${this.deviceId}, deviceName=${this.deviceName}, networkCode=${this.networkCode}, osCode=${this.osCode}, screenCode=${this.screenCode}, teleCode=${this.teleCode}, pocType=${this.pocType})"
    }
}
