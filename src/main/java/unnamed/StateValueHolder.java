/*
 * Adapts a SuspendingStateCollector to both interfaces: isEnabled mirrors its started flag, and
 * getValue reads its state cast to AnimatedValue.
 */
package unnamed;

public final class StateValueHolder implements FeatureToggle, ValueProvider2 {
    public final SuspendingStateCollector state;

    public StateValueHolder(SuspendingStateCollector state) {
        this.state = state;
    }

    @Override
    public final boolean isEnabled() {
        return this.state.started;
    }

    @Override
    public final Object getValue() {
        return ((AnimatedValue) this.state.state).getValue();
    }
}
