/*
 * Builds a lookup from Lifecycle.Event ordinals to case numbers: ON_START gives 1, ON_STOP 2 and
 * ON_DESTROY 3, and every other event stays 0.
 */
package unnamed;

public abstract class LifecycleEventSwitchMap {
    // Maps lifecycle event ordinals to switch case indices.
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] ordinals = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        try {
            // Each assignment has its own NoSuchFieldError guard, so if a constant is absent at
            // runtime its slot stays 0 and the other entries are still filled.
            ordinals[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[androidx.lifecycle.Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = ordinals;
    }

    public LifecycleEventSwitchMap() {
        super();
    }
}
