/*
 * Gson model for an FAQ list response. It holds a list of FAQ entries under "result" and a count
 * under "total_count". Every field is declared nullable, so callers must handle values that are
 * missing from the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FAQsResponse(
    @SerializedName("result")
    val result: List<ResultResponse>?,
    @SerializedName("total_count")
    val totalCount: Int?
) {
    data class ResultResponse(
        @SerializedName("faq_seq")
        val faqSeq: Int?,
        @SerializedName("poc_code")
        val pocCode: String?,
        @SerializedName("category_code")
        val categoryCode: String?,
        @SerializedName("category_name")
        val categoryName: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("top_yn")
        val topYn: String?,
        @SerializedName("use_yn")
        val useYn: String?,
        @SerializedName("del_yn")
        val delYn: String?,
        @SerializedName("reg_user_id")
        val regUserId: String?,
        @SerializedName("reg_date")
        val regDate: String?,
        @SerializedName("mod_user_id")
        val modUserId: String?,
        @SerializedName("mod_date")
        val modDate: String?
    )
}
