package unnamed

import com.ralromex.core.cast.service.CastContinuePlayService

/** The state of the cast manager's binding to CastContinuePlayService; callbacks wait for the connection. */
class ServiceBinding {
    var context: Any? = null
    var callbacks: Any? = null
    var connection: Any? = null
    var service: Any? = null
    var isBound = false
}
