/*
 * Writes one boolean to four notification preference keys in a single call. The store is reached
 * through the second field of the holder's NotificationStatRepository value.
 */
package unnamed;

import kotlin.Unit;

public final class FanPreferenceWriter {
    public final ComponentHolder prefsHolder;

    public FanPreferenceWriter(ComponentHolder holder) {
        this.prefsHolder = holder;
    }

    public Unit setFanPreferences(boolean enabled) {
        PreferenceStore prefs = (PreferenceStore) ((NotificationStatRepository) this.prefsHolder.value).second;
        prefs.putValue("PREF_FAN_VOD", enabled);
        prefs.putValue("PREF_FAN_LIVE", enabled);
        prefs.putValue("PREF_PROGRAM", enabled);
        prefs.putValue("PREF_TVING_LIVE", enabled);
        return Unit.INSTANCE;
    }
}
