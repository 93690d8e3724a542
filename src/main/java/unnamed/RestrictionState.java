/*
 * Immutable snapshot of four device conditions: whether the screen is in the background, whether
 * power save mode is on, whether the notification channel is enabled, and whether background work
 * is restricted. It offers value equality over all four flags, a matching hash and two string
 * forms.
 */
package unnamed;

public final class RestrictionState {
    public final boolean isScreenInBackground;
    public final boolean isPowerSaveMode;
    public final boolean isNotificationChannelEnabled;
    public final boolean isBackgroundRestricted;

    public RestrictionState(boolean isScreenInBackground, boolean isPowerSaveMode, boolean isNotificationChannelEnabled, boolean isBackgroundRestricted) {
        this.isScreenInBackground = isScreenInBackground;
        this.isPowerSaveMode = isPowerSaveMode;
        this.isNotificationChannelEnabled = isNotificationChannelEnabled;
        this.isBackgroundRestricted = isBackgroundRestricted;
    }

    public final String describe() {
        // Plain key-value text, unlike toString, which wraps the same flags in a
        // DownloadEnvironmentStatus(...) form.
        return "isScreenInBackground = " + this.isScreenInBackground + ", isPowerSaveMode = " + this.isPowerSaveMode + ", isNotificationChannelEnabled = " + this.isNotificationChannelEnabled + ", isBackgroundRestricted = " + this.isBackgroundRestricted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestrictionState)) {
            return false;
        }
        RestrictionState restrictionState = (RestrictionState) obj;
        // Equal only when all four flags match, in any order of comparison.
        return this.isScreenInBackground == restrictionState.isScreenInBackground && this.isPowerSaveMode == restrictionState.isPowerSaveMode && this.isNotificationChannelEnabled == restrictionState.isNotificationChannelEnabled && this.isBackgroundRestricted == restrictionState.isBackgroundRestricted;
    }

    @Override
    public final int hashCode() {
        // Folds the four flag hashes with multiplier 31; with every flag false, each hash is 1237,
        // so the result is 1237 * (29791 + 961 + 31 + 1) = 1237 * 30784 = 38079808.
        return (((((Boolean.hashCode(this.isScreenInBackground) * 31) + Boolean.hashCode(this.isPowerSaveMode)) * 31) + Boolean.hashCode(this.isNotificationChannelEnabled)) * 31) + Boolean.hashCode(this.isBackgroundRestricted);
    }

    @Override
    public final String toString() {
        // The label reads DownloadEnvironmentStatus rather than the class name.
        return "DownloadEnvironmentStatus(isScreenInBackground=" + this.isScreenInBackground + ", isPowerSaveMode=" + this.isPowerSaveMode + ", isNotificationChannelEnabled=" + this.isNotificationChannelEnabled + ", isBackgroundRestricted=" + this.isBackgroundRestricted + ")";
    }
}
