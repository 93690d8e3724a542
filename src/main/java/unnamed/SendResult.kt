package unnamed

/** The outcome of sending a batch of stats. */
sealed class SendResult

object SendSuccess : SendResult()

data class SendFailure(val error: Throwable?) : SendResult()
