/*
 * Immutable pairing of a ComposeLayoutHelper with an enabled flag, both fixed at construction.
 */
package unnamed;

public final class ConfigHolder5 {
    public final ComposeLayoutHelper config;
    public final boolean enabled;

    public ConfigHolder5(ComposeLayoutHelper composeLayoutHelper, boolean enabled) {
        this.config = composeLayoutHelper;
        this.enabled = enabled;
    }
}
