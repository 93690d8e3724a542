package unnamed

/**
 * Every field is nullable, so a response that omits any key still parses, and callers must
 * null-check each one.
 */
data class ShortDramaEpisodeSheetInfoResponse(

    // 타이틀
    @SerializedName("title")
    val title: String?,

    // 타이틀 이미지
    @SerializedName("titleImageUrl")
    val titleImageUrl: String?,

    // 타이틀 설명
    @SerializedName("subtitle")
    val subTitle: String?,

    // 클릭 컴포넌트 정보
    @SerializedName("tabs")
    val tabs: List<ShortDramaClickComponentResponse>?,

    // 밴드 목록
    @SerializedName("bands")
    val bands: List<ShortDramaBandDto>?,

    // 라벨
    @SerializedName("label")
    val label: ShortDramaBadgeDto?,
)
