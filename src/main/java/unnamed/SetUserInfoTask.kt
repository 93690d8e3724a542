package unnamed

import com.ralromex.core.webkit.js.model.SetUserInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the user info the page hands over (customer number, id, name, type and the service
 * token) and hands the web view the new values.
 */
class SetUserInfoTask(
    private val userInfo: SetUserInfo,
    private val viewModel: ProfileUpdater,
    private val callback: (Result<Unit>) -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            val preferences = viewModel.userRepository.local.preferenceStore
            preferences.put("CUST_NO", userInfo.custNo.toString())
            preferences.put("CUST_ID", userInfo.custId)
            preferences.put("CUST_NAME", userInfo.custName ?: "")
            preferences.put("CUST_TYPE", userInfo.custType)
            preferences.put("TVING_TOKEN", userInfo.tvingToken)
            viewModel.updateWebViewValues()
        }
        callback(result)
    }
}
