// Parents of the event and state families whose members stand in the tree without them (P10, bin 1).
package unnamed

/** A dialog state of the event-notification settings. */
interface NotificationDialogState

/** A step the login flow is asked to take. */
interface LoginFlowAction

/** A request to play a piece of media. */
abstract class MediaPlayRequest

/** An action that shows a toast. */
interface ToastMessageAction

/** The state of a content-info load (loaded or failed). */
interface ContentInfoState

/** An event on an item of the downloads list. */
abstract class DownloadItemEvent

/** An event asking to move to the player screen. */
interface PlayerNavigationEvent
