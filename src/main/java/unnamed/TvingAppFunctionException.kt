package unnamed

/** An app function that failed while running. */
open class TvingAppFunctionException(message: String?) : Exception(message)
