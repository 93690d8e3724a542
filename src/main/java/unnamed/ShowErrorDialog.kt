/*
 * An Action holding a throwable plus an optional media code and event content.
 */
package unnamed

data class ShowErrorDialog(val throwable: Throwable, val mediaCode: String?, val eventContent: EventContent?): Action
