package unnamed

import com.ralromex.core.webkit.js.model.CurrentProfile
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the profile the page chose as the signed-in profile (its number, name, image and token)
 * and hands the web view the new values.
 */
class UpdateProfileTask(
    private val viewModel: ProfileUpdater,
    private val profile: CurrentProfile,
    private val callback: (Result<Unit>) -> Unit,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            val preferences = viewModel.userRepository.local.preferenceStore
            preferences.put("PROFILE_NO", profile.profileNo?.toString() ?: "")
            preferences.put("PROFILE_NAME", profile.profileName ?: "")
            preferences.put("PROFILE_IMAGE", profile.profileImagePath ?: "")
            preferences.put("PROFILE_TOKEN", profile.profileToken ?: "")
            viewModel.updateWebViewValues()
        }
        callback(result)
    }
}
