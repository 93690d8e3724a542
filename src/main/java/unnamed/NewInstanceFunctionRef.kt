/*
 * A zero-argument function reference to StateHolder2's constructor. Callers share INSTANCE, and
 * each invoke builds a new StateHolder2.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class NewInstanceLambda(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any? {

    companion object {
        val INSTANCE = NewInstanceLambda(0, StateHolder2::class.java, "<init>", "<init>()V", 0)
    }

    override fun invoke(): Any {
        return StateHolder2()
    }
}
