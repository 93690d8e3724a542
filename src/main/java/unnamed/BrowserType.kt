package unnamed

/** The browser the user picked to open a page in; its users hold it and compare it by identity, calling no members. */
interface BrowserType
