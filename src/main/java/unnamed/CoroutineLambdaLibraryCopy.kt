// Library copy (served: androidx.compose.foundation:foundation, its indication's interaction collection: hover,
// press and focus interactions kept in a list and reduced to flag bits, with FlagEmitter): the type R8 merged into
// CoroutineLambda; kept out of the build.
package unnamed

// Case of the `when (this.type)` in CoroutineLambda.invokeSuspend, moved here verbatim.
class CoroutineLambda {
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.type) {
            1 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result);
                        val layout = target as ItemLayout;
                        label = 1;
                        val flagSink = FlagSink();
                        // The collect result is not checked, so this path always reports
                        // suspension even if collection finished at once.
                        layout.state.flow.collect(FlagEmitter(flagSink, layout), this);
                        return coroutineSuspended;
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result);
                        return Unit;
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            }
        }
    }
}
