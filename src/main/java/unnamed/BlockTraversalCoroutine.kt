/*
 * Walks a linked list kept in parallel arrays as a suspendable sequence producer. Starting at the
 * source's head index, each step points the iterator at the current index, yields that element and
 * suspends. Between steps the walk's state lives in the fields, so a resume with label 1 picks up
 * at the saved next index. invoke always starts from a fresh copy.
 */
package unnamed

class BlockTraversalCoroutine(
    @JvmField val set: LinkedElementSetView,
    @JvmField val iterator: LinkedElementIterator,
    completion: ContinuationRef
) : StateMachine2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var cursor: LinkedElementIterator? = null

    @JvmField
    var owner: LinkedElementSetView? = null

    @JvmField
    var links: LongArray? = null

    @JvmField
    var index: Int = 0

    @JvmField
    var label: Int = 0

    @JvmField
    var scope: Any? = null

    override fun create(value: Any?, completion: ContinuationRef): ContinuationRef {
        val coroutine = BlockTraversalCoroutine(set, iterator, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as SequenceYieldScope, p2 as ContinuationRef) as BlockTraversalCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val state = label
        val nextIndex: Int
        val linkArray: LongArray
        val view: LinkedElementSetView
        val activeIterator: LinkedElementIterator
        val yieldScope: SequenceYieldScope
        // Label 0 takes its start state from the constructor arguments; label 1 restores what the
        // previous step saved.
        if (state != 0) {
            if (state != 1) {
                Failures.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            nextIndex = index
            linkArray = links!!
            view = owner!!
            activeIterator = cursor!!
            yieldScope = scope as SequenceYieldScope
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            yieldScope = scope as SequenceYieldScope
            view = set
            val elements = view.source
            linkArray = elements.links
            nextIndex = elements.head
            activeIterator = iterator
        }
        // Int.MAX_VALUE marks the end; because the mask is 0x7fffffff, a link whose bits 31..61
        // are all ones ends the walk.
        if (nextIndex != Int.MAX_VALUE) {
            // bits 31..61 of a link hold the index of the following element
            val following = (linkArray[nextIndex] shr 31 and 0x7fffffffL).toInt()
            activeIterator.position = nextIndex
            val element = view.source.elements[nextIndex]
            // Saving these before suspending lets the next invokeSuspend continue; the label has
            // to be 1 when resumed.
            scope = yieldScope
            cursor = activeIterator
            owner = view
            links = linkArray
            index = following
            label = 1
            yieldScope.yieldValue(this, element)
            return suspended
        }
        return Unit
    }
}
