/*
 * Keeps the first candidate that passes the predicate in a shared Ref holder; accepts turns false
 * once a match is stored, so later values are ignored.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FirstMatchFinder(
    val result: Ref.ObjectRef<Candidate?>,
    val predicate: (Candidate) -> Boolean
) : FilterBase() {
    override fun accepts(value: Candidate): Boolean {
        return result.element == null
    }

    override fun result(): Candidate? {
        return result.element
    }

    override fun consume(value: Candidate) {
        if (result.element == null && predicate(value)) {
            result.element = value
        }
    }
}
