/*
 * Collects EventItem values and starts a home-feed request on the view model at most once per run
 * of consecutive InitialEvents. Every InitialEvent first emits Unit to eventFlow, then the shared
 * loadedFlag gates the launch, and any other event clears the flag so the next InitialEvent may
 * launch again.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FlowCollectorAdapter(
    private val loadedFlag: Ref.ObjectRef<Boolean>,
    private val viewModel: MediaController
) : FlowCollector2<EventItem> {

    override suspend fun emit(value: EventItem) {
        when (value) {
            is InitialEvent -> {
                eventFlow.emit(Unit)

                if (this.loadedFlag.element == false) {
                    val currentTabs = this.viewModel.selectedTabs.value
                    val hasContentSection = currentTabs.any { it is ContentSection }

                    if (hasContentSection) {
                        val fetchJob = this.viewModel.fetchJob

                        // A launch needs no running fetchJob, and the previous eventJob is
                        // cancelled first. The flag becomes true even when no launch happens.
                        // Example: with the flag false, the sequence Initial, Initial triggers at
                        // most one launch, while Initial, other, Initial can trigger two.
                        if (fetchJob == null || !fetchJob.isActive) {
                            val eventJob = this.viewModel.eventJob
                            eventJob?.cancel(null)

                            this.viewModel.eventJob =
                                this.viewModel.viewModelScope.launch(
                                    block = SuspendTaskLambda3(
                                        this.viewModel,
                                        "/shorts/v1/shortdrama/home",
                                        null,
                                        13
                                    )
                                )
                        }
                    }
                }
                this.loadedFlag.element = true
            }
            else -> {
                this.loadedFlag.element = false
            }
        }
    }
}
