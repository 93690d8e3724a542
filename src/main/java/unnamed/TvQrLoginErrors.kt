// Failures of the TV QR login request, told apart by the view model.
package unnamed

class SessionExpiredException(message: String? = null) : Exception(message)
class DeviceUnauthorizedException(message: String? = null) : Exception(message)
class DeviceNotRegisteredException(message: String? = null) : Exception(message)
class NetworkException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
class ServerUnavailableException(message: String? = null) : Exception(message)
