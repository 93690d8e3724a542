/*
 * Builds a lookup table from Lifecycle.Event ordinals to case numbers 1 through 7, so code can
 * switch on a lifecycle event by index. Each entry is set in its own try block, so a missing enum
 * constant leaves its slot at 0 instead of stopping the rest.
 */
package unnamed;

public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // Sized to the runtime enum's value count, so any event not listed keeps 0 and falls to a
        // switch's default branch.
        int[] iArr = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            iArr[androidx.lifecycle.Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[androidx.lifecycle.Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[androidx.lifecycle.Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = iArr;
    }
}
