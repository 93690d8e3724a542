/*
 * Function reference to TimeoutClause.register whose invoke arms a select timeout. A timeMillis of
 * zero or less completes the session at once with Unit. Otherwise a TimeoutAction is scheduled
 * through the context's Delay2, and the returned handle is kept in session.disposable. The third
 * argument is unused.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class RegisterFunctionReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), TernaryFunction {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val timeout = p0 as TimeoutClause
        val session = p1 as SelectSession
        val timeMillis = timeout.timeMillis

        if(timeMillis <= 0L){
            session.result = Unit
        } else{
            val action = TimeoutAction(27, session, timeout)
            val context = session.context
            session.disposable = Delay2.of(context).invokeOnTimeout(timeMillis, action, context)
        }
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = RegisterFunctionReference(
            3,
            TimeoutClause::class.java,
            "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
