package unnamed

/** An entry's model (ComposeContentLambda case 6). */
interface EntryModel
