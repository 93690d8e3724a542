package unnamed

/** An entry's callback (ComposeContentLambda case 6). */
interface EntryCallback
