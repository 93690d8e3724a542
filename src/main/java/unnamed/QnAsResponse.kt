package unnamed

/** The user's Q&A list of the customer center; no caller reads its fields. */
class QnAsResponse {
    /** One question and its answer; no caller reads its fields. */
    class QnA
}
