package unnamed;

public abstract class DisabledFeatureBase extends FeatureToggle {
    @Override
    public final boolean isFeatureEnabled() {
        // Always false, whatever subclass extends this.
        return false;
    }
}
