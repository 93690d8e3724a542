/*
 * Holds one content item parsed from JSON by Gson. Each property is bound to its snake_case key
 * with @SerializedName, so Kotlin names can differ from the keys on the wire. Movie, channel,
 * episode and program are separate nullable parts, and nothing shown here picks which one applies.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable except vodType. Gson fills fields by reflection, so a missing
 * vod_type key can still leave null there and fail only when it is read. Properties typed Any? get
 * Gson's generic forms, such as maps, lists, strings or doubles, and need casts before use.
 */
data class CommonContentInfo(
    @SerializedName("adult_yn") val adultYn: String?,
    @SerializedName("billing_package_id") val billingPackageId: List<String?>?,
    @SerializedName("billing_package_id_type") val billingPackageIdType: BillingPackageIdType?,
    @SerializedName("grade_code") val gradeCode: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("movie") val movie: CommonMovie?,
    @SerializedName("channel") val channel: Channel2?,
    @SerializedName("episode") val episode: CommonEpisode?,
    @SerializedName("program") val program: Program?,
    @SerializedName("sale_package_yn") val salePackageYn: String?,
    @SerializedName("sale_status") val saleStatus: Int?,
    @SerializedName("service_end_date") val serviceEndDate: Long?,
    @SerializedName("service_open_date") val serviceOpenDate: Long?,
    @SerializedName("support_info") val supportInfo: List<String?>?,
    @SerializedName("vod_code") val vodCode: String?,
    @SerializedName("vod_name") val vodName: VodName?,
    @SerializedName("vod_type") val vodType: String,
    @SerializedName("asp_info") val aspInfo: List<Any?>?,
    @SerializedName("broadcast_url") val broadcastUrl: List<Any?>?,
    @SerializedName("enm_code") val enmCode: Any?,
    @SerializedName("free_last_frequency_yn") val freeLastFrequencyYn: Any?,
    @SerializedName("insert_date") val insertDate: Long?,
    @SerializedName("last_frequency_yn") val lastFrequencyYn: String?,
    @SerializedName("like_count") val likeCount: Int?,
    @SerializedName("program_sale_count") val programSaleCount: ProgramSaleCount?,
    @SerializedName("program_view_count") val programViewCount: ProgramViewCount?,
    @SerializedName("sale_count") val saleCount: SaleCountInfo?,
    @SerializedName("store") val store: Any?,
    @SerializedName("stream") val stream: List<Any?>?,
    @SerializedName("stream_support_info") val streamSupportInfo: String?,
    @SerializedName("view_count") val viewCount: CommonViewCount?,
    @SerializedName("content_code") val contentCode: String?
)
