// Errors of the API and billing calls, by kind, as BillingWebBridge converts server codes; each may carry a title and message to show.
package unnamed

sealed class ApiError(val title: String? = null, message: String? = null) : Exception(message)

class GenericError : ApiError()
class NoticeError(title: String?, message: String?) : ApiError(title, message)
class AuthError : ApiError()
class MessageError(title: String?, message: String?) : ApiError(title, message)
class PaymentError(title: String?, message: String?) : ApiError(title, message)
class AccessError : ApiError()
class AlertError(title: String?, message: String?) : ApiError(title, message)
class DeviceError : ApiError()
class LimitError(title: String?, message: String?) : ApiError(title, message)
class ContentError(title: String?, message: String?) : ApiError(title, message)
class ServerError : ApiError()
class UnexpectedError(title: String? = null, message: String? = null) : ApiError(title, message)
