package unnamed;

/** A mutable key and value that SettingsValues copies. */
public final class SettingsSource {
    public String key;
    public String value;
}
