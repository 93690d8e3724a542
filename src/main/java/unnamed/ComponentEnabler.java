/*
 * Turns an app component on or off through PackageManager, but only when its recorded state
 * differs from the request, and logs the outcome through Logger2 under TAG. Any exception from the
 * lookup or the update is caught and logged at debug level, never rethrown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class ComponentEnabler {
    public static final String TAG = Logger2.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        try {
            String name = cls.getName();
            int componentEnabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, name));
            // Only state 1 (COMPONENT_ENABLED_STATE_ENABLED) counts as enabled. A component still
            // in state 0, the default, reads as disabled, so enabling it writes while disabling it
            // is skipped.
            if (enabled != (componentEnabledSetting != 0 && componentEnabledSetting == 1)) {
                PackageManager packageManager = context.getPackageManager();
                ComponentName componentName = new ComponentName(context, cls.getName());
                int i = 1;
                if (!enabled) {
                    i = 2;
                }
                // Writes 1 to enable or 2 to disable. The last argument, 1, is DONT_KILL_APP, so
                // the app process keeps running after the change.
                packageManager.setComponentEnabledSetting(componentName, i, 1);
                Logger2 logger = Logger2.get();
                String str = TAG;
                StringBuilder sb = new StringBuilder();
                sb.append(cls.getName());
                sb.append(" ");
                sb.append(enabled ? "enabled" : "disabled");
                logger.debug(str, sb.toString());
                return;
            }
            Logger2.get().debug(TAG, "Skipping component enablement for ".concat(cls.getName()));
        } catch (Exception e) {
            Logger2 logger = Logger2.get();
            String str2 = TAG;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(cls.getName());
            sb2.append("could not be ");
            sb2.append(enabled ? "enabled" : "disabled");
            String sb3 = sb2.toString();
            // The failure is logged only when the logger level is 3 or lower.
            if (logger.level <= 3) {
                Log.d(str2, sb3, e);
            }
        }
    }
}
