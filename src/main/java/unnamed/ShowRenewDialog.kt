/*
 * Action that asks for a renew dialog for the given media item.
 */
package unnamed

data class ShowRenewDialog(val item: Media3) : Action
