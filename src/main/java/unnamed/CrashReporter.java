/*
 * Records a throwable for an object only while the static enabled switch is on. When the SDK's
 * automatic event logging is on, it also analyses the throwable and saves it as crash-shield
 * instrument data.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class CrashReporter {
    /**
     * Backed by a WeakHashMap, so a recorded object stays in the set only as long as something
     * else still refers to it.
     */
    public static final Set reportedObjects = Collections.newSetFromMap(new WeakHashMap());
    public static boolean enabled;

    /**
     * A null obj throws NullPointerException even while reporting is off, because the check runs
     * before the enabled test.
     */
    public static final void reportError(Object obj, Throwable throwable) {
        obj.getClass();
        if (!enabled) {
            return;
        }
        reportedObjects.add(obj);
        FacebookSdk config = FacebookSdk.INSTANCE;
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable);
            InstrumentData crash = InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield);
            crash.save();
        }
    }
}
