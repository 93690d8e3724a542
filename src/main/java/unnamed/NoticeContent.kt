package unnamed

/** A notice's content. */
interface NoticeContent
