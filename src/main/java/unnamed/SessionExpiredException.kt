package unnamed

// Failures of the TV QR login request, told apart by the view model.

class SessionExpiredException(message: String? = null) : Exception(message)
