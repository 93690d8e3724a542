package unnamed

/** Whether a certification or device registration went through, and the server's message when not. */
data class CertResponse(val isSuccess: Boolean = false, val errorMessage: String = "")
