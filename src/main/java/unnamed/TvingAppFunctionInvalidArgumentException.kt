package unnamed

/** An app function called with an argument it cannot take. */
class TvingAppFunctionInvalidArgumentException(message: String?) : TvingAppFunctionException(message)
