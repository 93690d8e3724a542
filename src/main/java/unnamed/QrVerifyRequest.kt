/*
 * Holds the fields of a QR verification request, each tagged with a g6d key name. Eight values
 * come from the caller. The init block fixes the other four: osCode is a constant code, session is
 * empty, and deviceName and deviceModel both take Build.MODEL from the running device. equals,
 * hashCode and toString cover all twelve fields.
 */
package unnamed

import android.os.Build

public class QrVerifyRequest(
   device: String?,
   teleCode: String?,
   screenCode: String?,
   networkCode: String?,
   pocType: String?,
   deviceId: String?,
   connectWifi: Boolean,
   qrCode: String
) {
   @field:g6d("device")
   private final val device: String?
   @field:g6d("teleCode")
   private final val teleCode: String?
   @field:g6d("screenCode")
   private final val screenCode: String?
   @field:g6d("osCode")
   private final val osCode: String?
   @field:g6d("networkCode")
   private final val networkCode: String?
   @field:g6d("session")
   private final val session: String?
   @field:g6d("pocType")
   private final val pocType: String?
   @field:g6d("deviceId")
   private final val deviceId: String?
   @field:g6d("deviceName")
   private final val deviceName: String?
   @field:g6d("deviceModel")
   private final val deviceModel: String?
   @field:g6d("connectWifi")
   private final val connectWifi: Boolean
   @field:g6d("qrCode")
   private final val qrCode: String

   init {
      this.device = device
      this.teleCode = teleCode
      this.screenCode = screenCode
      // This value is not taken from the caller, so every request carries the same code.
      this.osCode = "CSOD0200"
      this.networkCode = networkCode
      this.session = ""
      this.pocType = pocType
      this.deviceId = deviceId
      // Read when the object is constructed, so the value reflects the device the request is built
      // on.
      this.deviceName = Build.MODEL
      // Copies deviceName, so both fields always hold the same model string.
      this.deviceModel = this.deviceName
      this.connectWifi = connectWifi
      this.qrCode = qrCode
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is QrVerifyRequest) return false
      // Includes the fields set in init, so requests with identical arguments differ when built on
      // devices whose model strings differ.
      return device == other.device &&
         teleCode == other.teleCode &&
         screenCode == other.screenCode &&
         osCode == other.osCode &&
         networkCode == other.networkCode &&
         session == other.session &&
         pocType == other.pocType &&
         deviceId == other.deviceId &&
         deviceName == other.deviceName &&
         deviceModel == other.deviceModel &&
         connectWifi == other.connectWifi &&
         qrCode == other.qrCode
   }

   /**
    * Combines the fields with the usual multiply-by-31 scheme, counting null fields as 0, so a
    * request with null device starts from 0.
    */
   override fun hashCode(): Int {
      var result = device?.hashCode() ?: 0
      result = result * 31 + (teleCode?.hashCode() ?: 0)
      result = result * 31 + (screenCode?.hashCode() ?: 0)
      result = result * 31 + (osCode?.hashCode() ?: 0)
      result = result * 31 + (networkCode?.hashCode() ?: 0)
      result = result * 31 + (session?.hashCode() ?: 0)
      result = result * 31 + (pocType?.hashCode() ?: 0)
      result = result * 31 + (deviceId?.hashCode() ?: 0)
      result = result * 31 + (deviceName?.hashCode() ?: 0)
      result = result * 31 + (deviceModel?.hashCode() ?: 0)
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      result = result * 31 + connectWifi.hashCode()
      return result * 31 + qrCode.hashCode()
   }

   override fun toString(): String =
      "QrVerifyRequest(device=$device, teleCode=$teleCode, screenCode=$screenCode, osCode=$osCode, " +
         "networkCode=$networkCode, session=$session, pocType=$pocType, deviceId=$deviceId, " +
         "deviceName=$deviceName, deviceModel=$deviceModel, connectWifi=$connectWifi, qrCode=$qrCode)"
}
