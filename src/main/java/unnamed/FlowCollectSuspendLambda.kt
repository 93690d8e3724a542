package unnamed

import com.ralromex.logger.TvingLog

class FlowCollectSuspendLambda : suspend (Any?) -> Any? {
    @JvmField val arity: Int
    @JvmField val owner: Any?
    @JvmField val argument: Any?
    @JvmField val flag: Boolean
    @JvmField val option: Boolean

    constructor(target: FlowRequestOwner, flag: Boolean, option: Boolean, function: Function1<*, *>, completion: kotlin.coroutines.Continuation<*>?) {
        arity = 2
        owner = target
        this.flag = flag
        this.option = option
        argument = function
    }

    /**
     * Sets arity 1. This constructor always sets flag to false.
     */
    constructor(viewModel: SearchModel, key: String, option: Boolean, completion: kotlin.coroutines.Continuation<*>?) {
        arity = 1
        owner = viewModel
        argument = key
        this.option = option
        flag = false
    }

    /**
     * The setting change ToggleBookmarkSuspendLambda.updateSettings hands to SettingsRepository:
     * arity 3, [flag] is whether the change is restricted, [option] the value to set.
     */
    constructor(
        completion: kotlin.coroutines.Continuation<*>?,
        settings: SettingsRepository,
        function: Function1<*, *>,
        isRestricted: Boolean,
        value: Boolean,
    ) {
        arity = 3
        owner = settings
        argument = function
        flag = isRestricted
        option = value
    }

    override suspend fun invoke(p0: Any?): Any? {
        when (arity) {
            0 -> error("FlowCollectSuspendLambda arity 0 is a library lambda: see FlowCollectSuspendLambdaLibraryCopy.kt")
            1 -> return invokeSuspend1()
            3 -> return invokeSuspend3()
            else -> return invokeSuspend2(p0)
        }
    }

    private suspend fun invokeSuspend1(): Any? {
        val viewModel = owner as SearchModel
        val state = viewModel.state
        // The loading state is set only if the current state is not already loaded.
        if (state.value != SearchStatus.loaded) {
            state.value = SearchStatus.loading
        }
        val result = viewModel.load(argument as String)
        // query, enabled and state are updated only on success. A failure just logs its message, which may be
        // null.
        if (!result.isFailure) {
            val data = result.getOrNull()
            viewModel.query.value = data
            viewModel.enabled = option
            viewModel.state.value = SearchStatus.loaded
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            TvingLog.e(error.message)
        }
        return Unit
    }

    /** Hands the value to the setter; a restricted change sets false instead (an adult-only setting stays off). */
    @Suppress("UNCHECKED_CAST")
    private fun invokeSuspend3(): Any? {
        (argument as Function1<Any?, Any?>).invoke(if (flag) false else option)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeSuspend2(p0: Any?): Any? {
        val function = argument as Function1<Any?, Any?>
        val target = owner as FlowRequestOwner
        val h = target.progress
        val collector = p0 as kotlinx.coroutines.flow.FlowCollector<Any?>
        // r() is called only while the flag value is false.
        if (!h.isActive.value) {
            target.prepare()
        }
        val response = target.request(flag, option, function)
        val body = response.body
        // The body is passed to the owner before h's two completion calls, and the response is emitted last.
        target.deliver(body, function)
        h.onLoaded()
        h.onFinished()
        collector.emit(response)
        return Unit
    }
}
