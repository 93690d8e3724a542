package unnamed

/** The content menu's action that resumes a content where it was left (played like PlayAction). */
object ResumeAction
