/*
 * Debug settings with a shared volatile instance; getToken returns null unless ConfigState.enabled
 * and ConfigChecks.isAllowed() both hold.
 */
package unnamed;

public final class DebugConfig {
    public static volatile DebugConfig sInstance;

    public String path;
    public String name;
    public String token;
    public long timestamp;
    public boolean enabled;

    public final String getToken() {
        return ConfigState.enabled.get() && ConfigChecks.isAllowed() ? token : null;
    }
}
