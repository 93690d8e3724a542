package unnamed

/** What the customer inquiry form asks its screen for once it has been sent (UiEventHandler kind 23). */
sealed interface QnaResult

/** Shows the message [messageRes] in a dialog; with [finishOnConfirm] its confirm button closes the form. */
data class QnaShowMessage(val messageRes: Int, val finishOnConfirm: Boolean) : QnaResult

/** Closes the form. */
data object QnaFinish : QnaResult
