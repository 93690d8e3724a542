/*
 * Copies the key and value from a settings source into an immutable holder.
 */
package unnamed;

public final class SettingsValues {
    public final String key;
    public final String value;

    public SettingsValues(SettingsSource source) {
        this.key = source.key;
        this.value = source.value;
    }
}
