package unnamed

/** An action that shows a toast. */
interface ToastMessageAction
