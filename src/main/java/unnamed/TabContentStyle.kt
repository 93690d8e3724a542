package unnamed

/** How a tab's content is drawn; the content provider reads it. */
interface TabContentStyle
