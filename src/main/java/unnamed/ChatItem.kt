package unnamed

// The types that the merged restart lambdas ComposableLambdaWrapper, ComposableLambda7,
// ComposeLambda32 and ComposeContentLambda cast their captures to and hand on to the composables
// they restart (MergedRestartViews). No file reads their members, so each is declared with nothing
// more than those casts need; the label holders carry the string resource their label lambdas read.

/** A chat message (ComposableLambdaWrapper case 0). */
interface ChatItem
