package unnamed

/** An app function that failed while running. */
open class TvingAppFunctionException(message: String?) : Exception(message)

/** An app function called with an argument it cannot take. */
class TvingAppFunctionInvalidArgumentException(message: String?) : TvingAppFunctionException(message)
