package unnamed

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** What the customer inquiry form asks its screen for once it has been sent (UiEventHandler kind 23). */
sealed interface QnaResult

/** Shows the message [messageRes] in a dialog; with [finishOnConfirm] its confirm button closes the form. */
data class QnaShowMessage(val messageRes: Int, val finishOnConfirm: Boolean) : QnaResult

/** Closes the form. */
data object QnaFinish : QnaResult

/** The confirm button of the form's message dialog: closes [activity] when [finishOnConfirm] is set. */
class QnaConfirmAction(
    private val finishOnConfirm: Boolean,
    private val activity: Activity,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (finishOnConfirm) activity.finish()
    }
}

/** The schedule screen's channel list state, as the list shows it. */
data class ScheduleChannelListState(
    val channels: List<Any?> = emptyList(),
    val selectedIndex: Int = 0,
)

/** The schedule screen's navigation state: the channel list that it shows now. */
class ScheduleNavigator {
    val channelListState: MutableState<ScheduleChannelListState?> = mutableStateOf(null)
}

/** Hands each value on to [downstream] on [dispatcher] (UiEventHandler kind 12). */
class BackgroundEmitter(
    @JvmField val dispatcher: CoroutineContext,
    @JvmField val downstream: FlowCollector<Any?>,
)

/** Emits one [value] of a [BackgroundEmitter] into its downstream collector. */
class EmitTask(
    private val emitter: BackgroundEmitter,
    private val value: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        emitter.downstream.emit(value)
    }
}

/** What UiEventHandler kind 22 drives: a screen whose Lottie [animator] follows the collected progress (0 to 1). */
interface ProgressAnimatorHost {
    val animator: com.airbnb.lottie.LottieAnimationView
}
