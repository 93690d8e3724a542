package unnamed

/** An entry's colours (ComposeContentLambda case 6). */
interface EntryColors
