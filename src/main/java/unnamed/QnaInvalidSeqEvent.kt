package unnamed

/** One-time event: the inquiry screen was opened without a qna_seq. */
data object QnaInvalidSeqEvent
