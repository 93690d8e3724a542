package unnamed

/** What the notifications dialog is asked to show. */
interface NotificationsAction
