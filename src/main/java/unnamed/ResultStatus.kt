package unnamed

/** Whether a request succeeded or failed. */
enum class ResultStatus { SUCCESS, FAILED }
