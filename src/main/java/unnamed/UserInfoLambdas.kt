package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** Keeps each user info the repository emits (kind 0). */
class UserInfoLambdas(val viewModel: UserInfoViewModel, completion: Continuation<*>?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.userInfo.value = value
    }
}
