package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CrashReporter {
    public static final Set reportedObjects = Collections.newSetFromMap(new WeakHashMap());
    public static boolean enabled;

    public static final void reportError(Object obj, Throwable throwable) {
        // getClass throws on a null obj before the enabled check.
        obj.getClass();
        if (!enabled) {
            return;
        }
        // The set holds weak keys, so being reported never keeps an object alive. A report is sent
        // only when the settings are also enabled.
        reportedObjects.add(obj);
        CrashConfig config = CrashConfig.INSTANCE;
        if (CrashSettings.isEnabled()) {
            ColorUtils.logException(throwable);
            ReportData crash = ComposeTabHost.recordCrash(throwable, ReportType.CrashShield);
            crash.send();
        }
    }
}
