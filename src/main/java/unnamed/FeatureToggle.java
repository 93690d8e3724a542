/*
 * Value provider that also says whether its feature is enabled.
 */
package unnamed;

public interface FeatureToggle extends ValueProvider2 {
    boolean isEnabled();
}
