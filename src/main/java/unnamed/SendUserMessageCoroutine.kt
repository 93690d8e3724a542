/*
 * Sends a text message on the current channel with the nickname in its data. It suspends until the
 * callback resumes the continuation, then emits an empty string and handles the sent message.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.sendbird.android.params.UserMessageCreateParams
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

private suspend fun sendUserMessageCoroutine(content: String, presenter: Presenter) {
    val manager = presenter.authRepositoryHolder.eventRouter

    // If currentChannel is null, nothing resumes the continuation, so this waits until cancelled.
    val message = suspendCancellableCoroutine { continuation ->
        val nickname = currentUserProfile?.nickname

        val params = UserMessageCreateParams(content).apply {
            data = runCatching {
                JSONObject().apply {
                    put("nickname", nickname.orEmpty())
                }.toString()
            }.getOrDefault("")
        }

        val channel = manager.currentChannel
        channel?.sendUserMessage(params) { msg, error ->
            onEvent(continuation, msg, error)
        }
    }

    message?.let {
        presenter.viewModelScope.launch {
            checkAndEmitMessage("", presenter)
        }

        presenter.viewModelScope.launch {
            handleSentMessage(it, presenter)
        }
    }
}

private suspend fun checkAndEmitMessage(content: String, presenter: Presenter) {
    // Content over 100 characters is dropped: 101 characters returns without emitting, while 100
    // still emits.
    if (content.length > 100) return
    presenter.messageFlow.emit(content)
}
