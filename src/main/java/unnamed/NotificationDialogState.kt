package unnamed

// Parents of the event and state families whose members stand in the tree without them.

/** A dialog state of the event-notification settings. */
interface NotificationDialogState
