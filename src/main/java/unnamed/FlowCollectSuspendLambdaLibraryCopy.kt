// Library copy (served: androidx.room:room-runtime, its suspending transaction over a pooled connection: the
// transaction type, the invalidation tracker's refresh around a write): the arity R8 merged into
// FlowCollectSuspendLambda; kept out of the build.
package unnamed

// Members of class FlowCollectSuspendLambda, moved here verbatim.
class FlowCollectSuspendLambda {
    /**
     * Sets arity 0. Here flag decides whether the call runs inside a transaction.
     */
    constructor(database: h9c, function: Function1<*, *>, flag: Boolean, option: Boolean) {
        arity = 0
        this.flag = flag
        this.option = option
        owner = database
        argument = function
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeSuspend0(p0: Any?): Any? {
        val function = argument as Function1<Any?, Any?>
        val database = owner as h9c
        val connection = p0 as o4f
        // Without flag, function runs directly on c() with no transaction and no tracker calls.
        if (!flag) {
            return function.invoke((connection as mqb).c())
        }
        // option picks a deferred transaction and skips both tracker calls. Otherwise the
        // transaction is immediate.
        val type = if (option) n4f.DEFERRED else n4f.IMMEDIATE
        if (!option) {
            // The tracker is notified before and after only when connection.d() is false.
            if (!connection.d()) {
                database.f().a()
            }
        }
        val result = connection.a(type, tv2(0, null, function))
        if (option) {
            return result
        }
        if (!connection.d()) {
            val tracker = database.f()
            tracker.b.e(tracker.e, tracker.f)
        }
        return result
    }
}
