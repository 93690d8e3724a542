package unnamed

import com.google.gson.annotations.SerializedName

/**
 * 채널 응답 데이터 모델
 *
 * @property id 채널 ID
 * @property code 채널 코드
 * @property name 채널 명
 * @property categoryCode 카테고리 고유 코드
 * @property categoryName 카테고리 명
 * @property description 채널 상세 설명
 * @property quality 채널 화질
 * @property hdYn HD 채널 여부
 * @property price 가격
 * @property freeYn 무료 채널 여부
 * @property adultYn 성인 채널 여부
 * @property itemSaleYn 단품판매 채널 여부
 * @property guestWatchYn 비회원 시청 여부
 * @property overseaWatchYn 해외 시청 여부
 * @property images 채널 썸네일 이미지 리스트
 * @property no 채널 번호
 * @property sortNo 채널 정렬 순서
 * @property stickChannelNo 채널 고정 번호
 * @property mcpCode MCP 채널 코드
 * @property scpCode SCP 채널 코드
 * @property timeShiftTime 타임시프트 시간
 * @property type 채널 타입
 * @property broadcastType 방송 타입
 * @property serviceYn 채널 서비스 여부
 * @property fanYn 팬 채널 여부
 * @property parentCode 상위 채널 코드
 * @property chHomeUrl 채널 홈 URL
 * @property chHomeMUrl 채널 홈 모바일 URL
 * @property adpre 사전 광고
 * @property admid 중간 광고
 * @property drmMultiYn Multi DRM 지원 여부
 * @property contenttype 콘텐츠 타입
 * @property daiAssetId DAI 에셋 ID
 */
data class ChannelResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("code") val code: String? = "",
    @SerializedName("name") val name: LocalizedText? = null,
    @SerializedName("category_code") val categoryCode: String?="",
    @SerializedName("category_name") val categoryName: LocalizedText? = null,
    @SerializedName("description") val description: LocalizedText? = null,
    @SerializedName("quality") val quality: String? = "",
    @SerializedName("hd_yn") val hdYn: String? = null,
    @SerializedName("price") val price: Any? = null,
    @SerializedName("free_yn") val freeYn: String? = "N",
    @SerializedName("adult_yn") val adultYn: String? = "N",
    @SerializedName("item_sale_yn") val itemSaleYn: String? = null,
    @SerializedName("guest_watch_yn") val guestWatchYn: String? = null,
    @SerializedName("oversea_watch_yn") val overseaWatchYn: String? = null,
    @SerializedName("image") val images: List<ProgramImage>? = emptyList(),
    @SerializedName("no") val no: Int? = 0,
    @SerializedName("sort_no") val sortNo: Int? = 0,
    @SerializedName("stick_channel_no") val stickChannelNo: Int? = 0,
    @SerializedName("mcp_code") val mcpCode: String? = null,
    @SerializedName("scp_code") val scpCode: String? = null,
    @SerializedName("time_shift_time") val timeShiftTime: Int? = 0,
    @SerializedName("type") val type: String?="",
    @SerializedName("broadcast_type") val broadcastType: String?="",
    @SerializedName("service_yn") val serviceYn: String?="",
    @SerializedName("fan_yn") val fanYn: String? = "N",
    @SerializedName("parent_code") val parentCode: String? = null,
    @SerializedName("enm_code") val enmCode: String? = null,
    @SerializedName("ch_home_url") val chHomeUrl: String? = null,
    @SerializedName("ch_home_m_url") val chHomeMUrl: String? = null,
    @SerializedName("adpre") val adpre: String? = null,
    @SerializedName("admid") val admid: String? = null,
    @SerializedName("drm_multi_yn") val drmMultiYn: String? = null,
    @SerializedName("contenttype") val contenttype: String? = null,
    @SerializedName("dai_asset_id") val daiAssetId: String? = null
) {
    // Builds a summary from the localized name text and the channel code; both may be null, since
    // name defaults to null and code can be deserialized as null despite its empty-string default.
    fun toSummary(): ChannelSummary = ChannelSummary(name?.ko, code)
}
