/*
 * Error dialog event that carries one ErrorInfo.
 */
package unnamed

data class ShowErrorDialog2(val error: ErrorInfo) : ErrorDialogEvent
