/*
 * Immutable client identity built from an AppInfo: the prefix depends on whether
 * config.deviceInfo.isTv() is true, and platform, display name and the enabled flag are fixed
 * values.
 */
package unnamed;

public final class ClientConfig {

    public final AppInfo config;
    public final String displayName;
    public final boolean enabled;
    public final String platform;
    public final String prefix;

    public ClientConfig(AppInfo config) {
        this.config = config;
        this.prefix = config.deviceInfo.isTv() ? "APP_T_STREAMO_" : "APP_M_STREAMO_";
        this.platform = "android";
        this.displayName = "Streamo Android";
        this.enabled = true;
    }

}
