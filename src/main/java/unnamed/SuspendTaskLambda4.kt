package unnamed

import com.ralromex.core.account.data.remote.service.AuthV1ApiService
import com.ralromex.core.account.data.remote.service.BrazeAuthV1ApiService
import com.ralromex.core.account.data.remote.service.CheckV1ApiService
import com.ralromex.core.data.remote.source.tvingtalk.TvingTalkService
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs one of several suspend tasks chosen by kind; target must have the type that matching branch
 * casts to, or the cast throws.
 */
class SuspendTaskLambda4(
    val target: Any?,
    val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val authService = (target as AuthRemoteSource).service as AuthV1ApiService
                return authService.checkAuth()
            }
            1 -> {
                val brazeAuthService = (target as BrazeAuthRemoteSource).service as BrazeAuthV1ApiService
                return brazeAuthService.issueSdkAuthToken()
            }
            2 -> {
                val checkService = (target as CheckRemoteSource).service as CheckV1ApiService
                return checkService.verifyAgeRequirement()
            }
            3 -> {
                val migration = target as SharedPrefsMigration
                val editor = migration.sharedPrefs.value.edit()
                val keys = migration.keySet
                // A null key set wipes every preference; otherwise only the listed keys are
                // removed.
                if (keys == null) {
                    editor.clear()
                } else {
                    for (key in keys) {
                        editor.remove(key)
                    }
                }
                // commit writes synchronously, so the file check below sees the result of the
                // removal.
                if (!editor.commit()) {
                    Failures.fail("Unable to delete migrated keys from SharedPreferences.")
                    return null
                }
                // The backing file is deleted only once no entries remain and both a context and a
                // name are known.
                if (migration.sharedPrefs.value.all.isEmpty()) {
                    val context = migration.context
                    if (context != null) {
                        val name = migration.name
                        if (name != null) {
                            SharedPrefsFiles.delete(context, name)
                        }
                    }
                }
                // The key set is cleared only after a successful commit, so a failed run leaves it
                // for a retry.
                keys?.clear()
                return Unit
            }
            4 -> {
                val action = target as SuspendAction
                return action.invoke()
            }
            5 -> {
                val textState = target as PendingTextState
                textState.awaitReady()
                val pending = textState.takePending()
                if (pending != null) {
                    val text = pending.first as String
                    val span = pending.second as TextSpan
                    val applier = textState.applier
                    if (applier != null) {
                        // Empty text or a collapsed span has nothing to classify, so the restore
                        // just finishes.
                        if (text.length != 0 && !span.isCollapsed) {
                            val task = MultiActionCoroutine2(2, span, null, applier, text)
                            CoroutineLauncher.runInContext(
                                applier.context,
                                TextClassifierWaitCoroutine(applier, task, null)
                            )
                        }
                    }
                }
                // Marked as restored whether or not any pending text was applied.
                textState.isRestored = true
                return Unit
            }
            6 -> {
                val controller = target as DialogController
                // Suspends until the shown dialog resumes the stored continuation.
                suspendCancellableCoroutine<Unit> { continuation ->
                    (controller.uiState.isShown as StateValue).value = true
                    // The continuation is stored after the dialog is flagged shown; the coroutine
                    // stays suspended until the controller resumes it.
                    controller.pendingContinuation = continuation
                }
                return Unit
            }
            else -> {
                val talkService = (target as TvingTalkRemoteSource).service as TvingTalkService
                return talkService.issueAccessToken()
            }
        }
    }
}
