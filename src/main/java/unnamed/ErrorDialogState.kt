package unnamed

/** The error dialog's state: whether the error it shows is an auth error (its confirm then says so). */
data class ErrorDialogState(val isAuthError: Boolean)
