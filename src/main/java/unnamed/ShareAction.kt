package unnamed

/** A share request raised by a web page. */
interface ShareAction
