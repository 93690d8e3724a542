package unnamed;

import kotlin.KotlinNothingValueException;

/** What compiled code throws when a never-ending collect (a StateFlow or SharedFlow) returns after all. */
public final class FlowErrors {
    private FlowErrors() {
    }

    public static void completed() {
        throw new KotlinNothingValueException();
    }

    public static void unreachable() {
        throw new KotlinNothingValueException();
    }
}
