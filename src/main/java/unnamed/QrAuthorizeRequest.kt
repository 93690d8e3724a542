package unnamed

import android.os.Build
import com.google.gson.annotations.SerializedName

/**
 * qr 인증 정보를 감싸서 보내기 위한 전용 모델입니다.
 *
 * @property device 기기 유형
 * @property screenCode 화면 식별 코드
 * @property networkCode 네트워크 식별 코드
 * @property session 세션키
 * @property pocType POC 유형
 * @property deviceId 기기 ID
 * @property connectWifi WiFi 연결 여부
 * @property qrReqType 요청 타입
 * @property qrCode QR 인증 코드
 */
data class QrAuthorizeRequest internal constructor(
    @SerializedName("device")
    private val device: String?,
    @SerializedName("teleCode")
    private val teleCode: String?,
    @SerializedName("screenCode")
    private val screenCode: String?,
    @SerializedName("osCode")
    private val osCode: String? = "CSOD0200",
    @SerializedName("networkCode")
    private val networkCode: String?,
    @SerializedName("session")
    private val session: String,
    @SerializedName("pocType")
    private val pocType: String?,
    @SerializedName("deviceId")
    private val deviceId: String?,
    @SerializedName("deviceName")
    private val deviceName: String? = Build.MODEL,
    @SerializedName("deviceModel")
    private val deviceModel: String? = Build.MODEL,
    @SerializedName("connectWifi")
    private val connectWifi: Boolean,
    @SerializedName("qrReqType")
    private val qrReqType: String,
    @SerializedName("qrCode")
    private val qrCode: String
)
