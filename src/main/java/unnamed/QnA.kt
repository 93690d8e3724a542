package unnamed

/**
 * 문의 데이터 Q & A
 *
 * @property qnaSeq 일련번호
 * @property title 문의제목
 * @property date 문의날짜
 * @property curTreat 답변상태
 * @property contents 문의 내용
 * @property answer 답변 내용
 */
data class QnA(
    val qnaSeq: String,
    val title: String,
    val date: String,
    val curTreat: String,
    val contents: String,
    val answer: String
)
