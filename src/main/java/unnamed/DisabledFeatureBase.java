/*
 * Base for feature toggles that always report disabled; subclasses cannot override isEnabled.
 */
package unnamed;

public abstract class DisabledFeatureBase implements FeatureToggle {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
