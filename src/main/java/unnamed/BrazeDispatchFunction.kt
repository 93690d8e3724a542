/*
 * Runs one branch picked by variant, giving each branch the same Ref.ObjectRef, and returns that
 * branch's result.
 */
package unnamed

import com.braze.Braze
import com.braze.support.ValidationUtils
import com.braze.support.WebContentUtils
import com.braze.ui.support.UriUtils
import kotlin.jvm.internal.Ref

class BrazeDispatchFunction(
    val variant: Int,
    val ref: Ref.ObjectRef<*>,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Only 0 to 13 select their own branch; any other value, negatives included, reaches the
        // final storage call.
        return when (variant) {
            0 -> Braze.l1(ref)
            1 -> Braze.G2(ref)
            2 -> Braze.m(ref)
            3 -> UriUtils.c(ref)
            4 -> UriUtils.b(ref)
            5 -> ValidationUtils.e(ref)
            // The ref's element is called as a no-argument function and its result is dropped; an
            // element that is not a Function0 throws ClassCastException.
            6 -> {
                (ref.element as Function0<*>).invoke()
                Unit
            }
            7 -> WebContentUtils.i(ref)
            8 -> WebContentUtils.b(ref)
            9 -> com.braze.communication.dust.h.a(ref)
            10 -> com.braze.communication.dust.h.b(ref)
            11 -> com.braze.communication.dust.i.a(ref)
            12 -> com.braze.communication.dust.i.b(ref)
            13 -> com.braze.managers.o.a(ref)
            else -> com.braze.storage.p.a(ref)
        }
    }
}
