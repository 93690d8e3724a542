package unnamed

/** The content menu's action that shows a content's info. */
object InfoAction
