package unnamed

/** Loads one 1:1 inquiry by its sequence number. */
interface QnaRepository {
    suspend fun getQna(qnaSeq: String): Result<Any?>
}
