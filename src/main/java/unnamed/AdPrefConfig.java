package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The ad proxy's pref config: its mode (1 stores the finish time of a session that played ads), the
 * parameters ("pref": the preference key of that time, "period": the seconds before a configured
 * kind may be requested again) and the ad kinds the period applies to.
 */
public final class AdPrefConfig {
    public final int mode;
    public final HashMap params;
    public final ArrayList kinds;

    public AdPrefConfig(int mode, HashMap params, ArrayList kinds) {
        this.mode = mode;
        this.params = params;
        this.kinds = kinds;
    }
}
