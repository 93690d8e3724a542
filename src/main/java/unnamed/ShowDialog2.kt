/*
 * Dialog action carrying one ResultState as its content.
 */
package unnamed

data class ShowDialog2(val content: ResultState) : DialogAction
