/*
 * Single shared popup state with no data of its own.
 */
package unnamed

object HiddenPopup : PopupState
