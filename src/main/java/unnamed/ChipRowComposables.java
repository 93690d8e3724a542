package unnamed;

/** Base of the build modes (dev, ...). */
public abstract class ChipRowComposables {
    /** An event flow without replay or buffer (the view models' one-shot events). */
    public static <T> kotlinx.coroutines.flow.MutableSharedFlow<T> newSharedFlow() {
        return kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

    /**
     * A value's text form (ReflectiveAction kind 12 converts with it); null gives "null".
     */
    public static Object convert(Object value) {
        return String.valueOf(value);
    }
}
