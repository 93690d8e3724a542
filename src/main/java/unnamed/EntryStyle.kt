package unnamed

/** An entry's style (ComposeContentLambda case 6, ComposeLambdaWrapper4). */
interface EntryStyle
