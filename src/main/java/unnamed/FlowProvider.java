package unnamed;

/**
 * Exposes separate state and event flows.
 */
public interface FlowProvider {
    ObservableFlow getStateFlow();

    ObservableFlow getEventFlow();
}
