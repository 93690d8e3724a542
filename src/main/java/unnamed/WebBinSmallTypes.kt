// Small types that the web bin's files name: a playback status event, and the home screen's
// login button and its marker types.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.cj.cjhv.gs.tving.R

/** A playback status event; FlagEmitter adds its [payload] to the event buffer. */
class StatusEvent(@JvmField val payload: Any?) : PlaybackEvent()

/** An activity that shows the status bar of the home screen; the home tab tells it when the user returns home. */
interface StatusBarListener

/** The event type under which the home screen's back handling is registered (a tab change). */
interface TabChangeListener

/** The home screen's top login button: the login label, which runs [onLogin] when tapped. */
@Composable
fun LoginButton(onLogin: () -> Unit, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.scaleup_login),
        color = Color.White,
        fontSize = 14.sp,
        modifier = modifier.clickable(onClick = onLogin).padding(horizontal = 8.dp, vertical = 4.dp),
    )
}

/**
 * A call whose result another thread waits for: MultiTaskCallable kind 5 stores the task's
 * [result], then counts down [latch] to release the waiting thread.
 */
class BlockingCall(@JvmField val latch: java.util.concurrent.CountDownLatch? = java.util.concurrent.CountDownLatch(1)) {
    @Volatile
    @JvmField
    var result: Any? = null
}

/**
 * Renews the access token with the refresh token (MultiTaskCallable kind 0 makes the call on
 * [client]); [handleResponse] stores the new tokens in the session preferences.
 */
class AccessTokenRefresher(@JvmField val client: okhttp3.OkHttpClient, @JvmField val preferences: PreferenceStore) {
    /**
     * The new access token, or null when the call failed or gave none. A refresh token missing
     * from the answer keeps [prevRefreshToken].
     */
    fun handleResponse(response: okhttp3.Response, prevRefreshToken: String): String? {
        if (!response.isSuccessful) {
            com.ralromex.logger.TvingLog.e("[AccessTokenRefresher] refresh 실패 code=${response.code}")
            return null
        }
        val json = runCatching { org.json.JSONObject(response.body?.string().orEmpty()) }.getOrNull() ?: return null
        val data = json.optJSONObject("data") ?: json
        val accessToken = data.optString("accessToken")
        if (accessToken.isEmpty()) return null
        val refreshToken = data.optString("refreshToken").ifEmpty { prevRefreshToken }
        preferences.put("ACCESS_TOKEN", accessToken)
        preferences.put("REFRESH_TOKEN", refreshToken)
        return accessToken
    }
}
