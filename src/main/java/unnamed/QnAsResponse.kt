package unnamed

import com.google.gson.annotations.SerializedName

/** The user's Q&A list of the customer center: the answer's body is a JSON array of questions. */
class QnAsResponse : ArrayList<QnAsResponse.QnA>() {
    /** One question and its answer (also the body of the one-question call). */
    data class QnA(
        @SerializedName("qna_seq") val qnaSeq: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("insert_date") val insertDate: String?,
        @SerializedName("cur_treat") val curTreat: String?,
        @SerializedName("contents") val contents: String?,
        @SerializedName("answer") val answer: String?,
    )
}
