package unnamed;

/** What an intent filter is matched against. */
public interface IntentInfo {
}
