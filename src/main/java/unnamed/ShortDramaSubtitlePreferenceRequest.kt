package unnamed

import com.google.gson.annotations.SerializedName

/**
 * 숏드라마 자막 설정 요청
 * 
 * @property screenCode 스크린 코드
 * @property osCode OS 코드 (기본값: CSOD0200)
 * @property code 코드
 * @property audioCode 오디오 코드
 */
data class ShortDramaSubtitlePreferenceRequest(
    @SerializedName("screenCode") private val screenCode: String?,

    @SerializedName("osCode")
    private val osCode: String = "CSOD0200",

    @SerializedName("code")
    private val code: String,
    @SerializedName("audioCode")
    private val audioCode: String?,
)
