// The names TaggedWrapper's use cases read: the flow a key is observed through, the flow built from a
// suspend block, and the content bundle that kind 22 wraps.
package unnamed

/** A stream of values (TaggedWrapper.observeKey, ActivityUtils.wrapStream): the coroutines Flow. */
typealias DataStream = kotlinx.coroutines.flow.Flow<Any?>

/** What a TaggedWrapper of kind 22 wraps; the wrapper only holds it. */
interface ContentBundle

/**
 * The flow of a compiled suspend block (`flow { … }`, kind 8) is CollectingFlow's mode 8: the same
 * merged flow class under a second name.
 */
typealias LambdaFlow = CollectingFlow
