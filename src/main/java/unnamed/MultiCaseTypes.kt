package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * The types MultiCaseSuspendLambda2's ids cast their captured values to. Each declares only the
 * members those ids read; the ids that only hand a value on to a collector or a
 * collectLatest action read none.
 */

/** A screen hosted in a container screen (id 6, SuspendTaskLambda3 kind 12): its host's view model. */
interface HostScreen {
    fun viewModel(): HostViewModel
}

/** The host screen's view model: the screen state and the one-off events it sends. */
interface HostViewModel {
    val state: Flow<Any?>
    val events: Flow<Any?>
}

/** What handles the hosted screen's state (id 6); it is handed on to the collectLatest action. */
interface ScreenController

/** The hosted screen's callbacks (id 6); they are handed on with the controller. */
interface ScreenCallbacks

/** Who observes a flow (id 3), and the state observed; both are handed on to the pair collector. */
interface ObserverHost

interface ObserverState

/** Something whose flow is collected while its lifecycle is started (id 23). */
interface LifecycleSource {
    val flow: Flow<Any?>
}

/** A screen model with one-off effects (id 24). */
interface BaseScreenModel {
    val effects: Flow<Any?>
}

interface ScreenModel : BaseScreenModel

/** Writes each value into a state the screen shows (id 25: the screen's messages). */
class ValueCollector(private val kind: Int, private val state: MutableState<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}

/** Carries out the screen's navigation on its activity (id 26): an intent is started. */
class ActivityCollector(private val activity: Activity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is Intent) activity.startActivity(value)
    }
}
