package unnamed

import kotlin.coroutines.Continuation

/** Kind 1: hands each changed setting's key on to the main screen's updatedSettings. */
class SettingsChangeLambda(val viewModel: MainViewModel, completion: Continuation<Any?>?, val kind: Int) : SuspendStepLambda(completion) {
    override fun copy(completion: Continuation<Any?>): SuspendStepLambda = SettingsChangeLambda(viewModel, completion, kind)
    override suspend fun run(argument: Any?): Any? {
        viewModel.updatedSettings.emit(argument)
        return Unit
    }
}
