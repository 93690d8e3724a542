/*
 * Marks each pointer sample consumed and stores the float argument into the shared ref; kind 0 and
 * other kinds take identical steps.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatRefSetter(val ref: Ref.FloatRef, val kind: Int) : Function2<PointerSample, Float, Unit> {

    override fun invoke(primarySample: PointerSample, entryStart: Float) {
        if (kind == 0) {
            primarySample.consume()
            ref.element = entryStart
            return
        }

        primarySample.consume()
        ref.element = entryStart
    }
}
