/*
 * A single stateless object whose data form prints its own name.
 */
package unnamed

data object ConfirmDialogIntent
