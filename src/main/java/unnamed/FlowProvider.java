/*
 * Exposes two SharedFlows for collectors: one for state and one for events.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlow;

public interface FlowProvider {
    SharedFlow getStateFlow();

    SharedFlow getEventFlow();
}
