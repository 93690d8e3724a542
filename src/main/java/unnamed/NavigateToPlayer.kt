/*
 * Carries one content code as both a ContentAction and a UI event.
 */
package unnamed

data class NavigateToPlayer(val contentCode: String) : ContentAction, LabelSyncController.UIEvent
