package unnamed

/** The content menu's action that resumes a content where it was left (played like PlayAction). */
object ResumeAction

/** The content menu's action that shows a content's info. */
object InfoAction
