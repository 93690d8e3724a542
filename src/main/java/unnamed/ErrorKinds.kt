package unnamed

// The kinds of the API's and the store's billing errors, as BillingWebBridge converts and shows them.

/**
 * The kind of an API error answer, in the order BillingWebBridge.convertError maps ordinals to
 * errors (entries with the same error, numbered by ordinal, stand for server codes that no file names). [resolve]
 * places an answer by its HTTP status; any other answer is the generic kind.
 */
enum class ErrorKinds {
    GENERIC, NOTICE, AUTH, GENERIC_3, MESSAGE_4, MESSAGE_5, MESSAGE_6, GENERIC_7, GENERIC_8, MESSAGE_9,
    MESSAGE_10, MESSAGE_11, MESSAGE_12, MESSAGE_13, PAYMENT, ACCESS, ALERT_16, DEVICE, ALERT_18, MESSAGE_19,
    MESSAGE_20, MESSAGE_21, MESSAGE_22, MESSAGE_23, LIMIT, CONTENT, MESSAGE_26, GENERIC_27, NETWORK, SERVER,
    UNEXPECTED;

    companion object {
        @JvmStatic
        fun resolve(status: Int, code: String?): ErrorKinds = when (status) {
            401 -> AUTH
            403 -> ACCESS
            in 500..599 -> SERVER
            else -> GENERIC
        }
    }
}
