/*
 * Maps each Lifecycle.Event ordinal to a case number for switch statements: ON_START is 1, ON_STOP
 * 2, ON_RESUME 3, ON_PAUSE 4, and every other event 0.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$LifecycleEventType;

    static {
        int[] map = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // Each store is guarded, so a missing enum constant leaves its slot at 0 instead of
        // failing class initialization.
        try {
            map[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEventType = map;
    }
}
