/*
 * Gson model for a notice list reply: a total count and a list of entries. Each field is mapped
 * from its snake_case JSON key by SerializedName. Every property is nullable, so an absent key
 * leaves null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NoticesResponse(
    @SerializedName("result")
    val result: List<ResultResponse>?,
    @SerializedName("total_count")
    val totalCount: Int?
) {
    /**
     * One notice; flags such as top_yn and counts such as read_cnt stay raw strings as received.
     */
    data class ResultResponse(
        @SerializedName("notice_seq")
        val noticeSeq: Int?,
        @SerializedName("poc_code")
        val pocCode: String?,
        @SerializedName("category_code")
        val categoryCode: String?,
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
        @SerializedName("read_cnt")
        val readCnt: String?,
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
