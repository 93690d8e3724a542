/*
 * Floating action holding the message text to show as a toast.
 */
package unnamed

data class ShowToast(val message: String) : FloatingAction
