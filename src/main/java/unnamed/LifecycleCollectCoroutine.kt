/*
 * Collects a ModalFlowManager's events flow and hands each event to an EventCollector2 built from
 * the mediator and activity. The two secondary constructors differ only in argument order and set
 * kind to 0 or 1. runSecond repeats runFirst's collection under the activity's lifecycle.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollectCoroutine(
    val kind: Int,
    val viewModel: ModalFlowManager,
    val mediator: ModalSession,
    val activity: AppCompatActivity,
) {

    constructor(
        viewModel: ModalFlowManager,
        mediator: ModalSession,
        activity: AppCompatActivity,
        @Suppress("UNUSED_PARAMETER") unused: Any? = null,
    ) : this(0, viewModel, mediator, activity)

    constructor(
        activity: AppCompatActivity,
        viewModel: ModalFlowManager,
        mediator: ModalSession,
        @Suppress("UNUSED_PARAMETER") unused: Any? = null,
    ) : this(1, viewModel, mediator, activity)

    suspend fun runFirst() {
        viewModel.events.collect(EventCollector2(14, mediator, activity))
    }

    suspend fun runSecond() {
        // Collects the view model's events again each time the activity reaches CREATED.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Each restart builds a fresh instance through the kind-0 constructor, and
            // repeatOnLifecycle cancels the block whenever the lifecycle falls below CREATED.
            LifecycleCollectCoroutine(viewModel, mediator, activity).runFirst()
        }
    }
}
