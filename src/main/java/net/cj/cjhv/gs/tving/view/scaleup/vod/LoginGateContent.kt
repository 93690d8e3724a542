package net.cj.cjhv.gs.tving.view.scaleup.vod

import androidx.compose.runtime.Composable

import b70.ResourceUtils

import na0.FanButton

import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.view.scaleup.MainActivity

import pa0.LogAction
import pa0.LogScreen
import pa0.sendFanLog

/**
 * Fan button of the episode area. A guest is asked to log in; a logged-in user
 * toggles the fan registration of the current program.
 */
private class LoginGateContent(
    private val fragment: VodPlayerFragment,
) {

    @Composable
    operator fun invoke() {
        // Null when no content info is loaded yet; the button then receives null rather than
        // false.
        val isFanContent = fragment.contentInfo?.isFanContent()
        FanButton(
            isFanContent,
            onClick = { fragment.handleLoginClick() },
        )
    }

    /**
     * Fan button click. A guest gets the login dialog; a logged-in user sends the click log
     * and then deletes or registers the fan of the current program.
     */
    private fun VodPlayerFragment.handleLoginClick() {
        // A guest never reaches the log or fan calls below.
        if (!checkLoginUseCase()) {
            // Without a MainActivity host, such as when detached, the click is silently ignored.
            val mainActivity = activity as MainActivity?
            if (mainActivity != null) {
                val message = getString(R.string.dialog_description_need_login)
                val cancelButtonText = ResourceUtils.getString(currentContext, R.string.common_cancel)
                val loginButtonText = ResourceUtils.getString(currentContext, R.string.scaleup_login)
                // Not cancelable, so the guest must pick cancel or login explicitly.
                mainActivity.showDialog(
                    3,
                    1,
                    message = message,
                    cancelText = cancelButtonText,
                    confirmText = loginButtonText,
                    isCancelable = false,
                    onConfirm = this::moveToLoginActivity,
                )
            }
        } else {
            // The click log goes out before the fan toggle, with null fields when content info is
            // missing.
            eventLogger.send(
                eventLogFactory.create(
                    contentInfo?.channelCode,
                    contentInfo?.channelName,
                    contentInfo?.programCode,
                    contentInfo?.programName,
                    contentInfo?.contentCode,
                    contentInfo?.episodeCode,
                    contentInfo?.mainCategoryCode,
                    contentInfo?.genre,
                ),
            )
            // The registered flag picks the action, so a second click before it updates repeats
            // the same call.
            if (isFanRegistered) {
                // A missing program code is passed as an empty string, not skipped.
                deleteFan(contentInfo?.programCode.orEmpty())
            } else {
                registerFan(contentInfo?.programCode.orEmpty())
                // This log is sent only when registering, never on delete.
                sendFanLog(LogScreen.Vod.Player, LogAction.Fan, contentInfo)
            }
        }
    }
}
