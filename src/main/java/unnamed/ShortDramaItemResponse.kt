package unnamed

import com.google.gson.annotations.SerializedName

// 숏드라마 아이템 응답
data class ShortDramaItemResponse (
    // 코드
    @SerializedName("code")
    val code: String?,

    // 이미지 URL
    @SerializedName("imageUrl")
    val imageUrl: String?,

    // API URL
    @SerializedName("apiUrl")
    val apiUrl: String?,

    // 제목
    @SerializedName("title")
    val title: String?,

    // 이미지
    @SerializedName("image")
    val image: String?,

    // 설명
    @SerializedName("description")
    val description: String?,

    // 설명 이미지 URL
    @SerializedName("descriptionImageUrl")
    val descriptionImageUrl: List<ShortDramaCastDto>?,

    // 라벨
    @SerializedName("label")
    val label: ShortDramaBadgeDto?,

    // 선택 여부
    @SerializedName("isSelected")
    val isSelected: Boolean?,

    // 인덱스
    @SerializedName("index")
    val index: Int?,

    // 메시지
    @SerializedName("message")
    val message: String?,

    // 권한 관련
    @SerializedName(value = "authGate", alternate = ["auth_gate"])
    val authGate: Map<String, Map<String, String>>?
)
