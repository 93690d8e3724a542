package unnamed

class OfflineException(message: String? = null) : Exception(message)
