package unnamed

/** A click's parameters, as the list that NotificationActionHandler's other kinds fill collects them. */
interface ClickParam
