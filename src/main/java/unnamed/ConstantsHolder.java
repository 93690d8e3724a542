package unnamed;

/**
 * Holds a shared zero-valued channel constant.
 */
public abstract class ConstantsHolder {
    public static final EventChannel ZERO = new EventChannel(0);
}
