package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** What the first-run permission screen sends to its view model. */
sealed interface OnBoardingPermissionEvent

/** The screen's confirm button. */
object ConfirmClicked : OnBoardingPermissionEvent

/** The answer to the notification permission request ([granted] is true before API 33, where none is asked). */
data class PermissionResultEvent(val granted: Boolean) : OnBoardingPermissionEvent

/** What the permission view model asks the activity to do. */
sealed interface OnBoardingPermissionSideEffect
object RequestNotificationPermission : OnBoardingPermissionSideEffect
object NavigateNext : OnBoardingPermissionSideEffect

/** The permission screen's view model: confirm asks for the notification permission, its answer moves on. */
class OnBoardingPermissionViewModel : ViewModel() {
    private val sideEffects = MutableSharedFlow<OnBoardingPermissionSideEffect>()
    val sideEffect: SharedFlow<OnBoardingPermissionSideEffect> = sideEffects.asSharedFlow()

    fun onEvent(event: OnBoardingPermissionEvent) {
        viewModelScope.launch { handleEvent(event) }
    }

    suspend fun handleEvent(event: OnBoardingPermissionEvent) {
        when (event) {
            is ConfirmClicked -> sideEffects.emit(RequestNotificationPermission)
            // The answer does not change the way on: a refused permission can be given later in settings.
            is PermissionResultEvent -> sideEffects.emit(NavigateNext)
        }
    }
}

/** The permission callback's name for the same view model. */
typealias OnBoardingViewModel = OnBoardingPermissionViewModel

/** Where a start screen (login 20, permission 21 pass kind 24) goes when it is done: the main screen, in a new task. */
class Navigator(@JvmField val kind: Int) {
    fun navigateTo(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        // A deep link that opened the start screens goes on to the main screen.
        activity.intent?.let { source ->
            intent.data = source.data
            source.extras?.let { intent.putExtras(it) }
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    /** Starts [target] from [activity]; the data and extras of [intent] (e.g. a deep link) and then [extras] go along. */
    fun startActivity(activity: Activity, target: Class<out Activity>, extras: android.os.Bundle? = null, intent: Intent? = null) {
        val next = Intent(activity, target)
        intent?.let { source ->
            next.data = source.data
            source.extras?.let { next.putExtras(it) }
        }
        extras?.let { next.putExtras(it) }
        activity.startActivity(next)
    }

    /** Opens the main screen as the only one of a new task; the data and extras of [intent] go along. */
    fun startMainActivity(activity: Activity, intent: Intent?) {
        val next = Intent(activity, MainActivity::class.java)
        intent?.let { source ->
            next.data = source.data
            source.extras?.let { next.putExtras(it) }
        }
        next.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(next)
    }
}

/** A screen's hold count (starts from the given value); [tag] names an owner for log lines. */
class LockHandle(initial: Int) {
    private val count = java.util.concurrent.atomic.AtomicInteger(initial)

    companion object {
        @JvmStatic
        fun tag(owner: Any): String = owner.javaClass.simpleName
    }
}

/** Composables called in compiled form (changed flags and composer first). */
object CommonComposables {
    /** An image loaded from [url]; the placeholder and error painters show while it loads or when it fails. */
    @JvmStatic
    fun networkImage(url: String?, contentDescription: String?, modifier: Modifier, placeholder: androidx.compose.ui.graphics.painter.Painter?,
            error: androidx.compose.ui.graphics.painter.Painter?, contentScale: androidx.compose.ui.layout.ContentScale, alpha: Float,
            composer: Composer, changed: Int, defaults: Int) {
        restartGroup(-1101525183, composer, changed) {
            coil.compose.AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, error = error,
                contentScale = contentScale)
        }
    }

    @JvmStatic
    fun onBoardingPermissionScreen(changed: Int, composer: Composer, modifier: Modifier?, onEvent: (Any?) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val content = (@Composable { OnBoardingPermissionScreen(modifier ?: Modifier, onEvent) }) as (Composer, Int) -> Unit
        content(composer, changed)
    }
}

@Composable
private fun OnBoardingPermissionScreen(modifier: Modifier, onEvent: (Any?) -> Unit) {
    Column(modifier.fillMaxSize().background(Color.Black).padding(20.dp)) {
        Text(stringResource(R.string.onboarding_permission_title), color = Color.White, fontSize = 22.sp)
        Spacer(Modifier.height(24.dp))
        Text(stringResource(R.string.onboarding_permission_optional), color = Color.Gray, fontSize = 14.sp)
        Spacer(Modifier.height(12.dp))
        Text(stringResource(R.string.onboarding_permission_notification), color = Color.White, fontSize = 16.sp)
        Text(stringResource(R.string.onboarding_permission_notification_desc), color = Color.Gray, fontSize = 14.sp)
        Spacer(Modifier.weight(1f))
        Text(stringResource(R.string.onboarding_permission_notice), color = Color.Gray, fontSize = 12.sp)
        Spacer(Modifier.height(16.dp))
        Button(onClick = { onEvent(ConfirmClicked) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.common_confirm))
        }
    }
}
