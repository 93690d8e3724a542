package unnamed;

/**
 * Lazily created fade-in and fade-out motion values.
 */
public abstract class MotionDefaults {

    public static final kotlin.Lazy fadeIn;

    public static final kotlin.Lazy fadeOut;

    static {
        // NONE initialises without synchronisation.
        InitMode mode = InitMode.NONE;
        fadeIn = LazyFactory.lazy(mode, ParamProvider.fadeIn);
        fadeOut = LazyFactory.lazy(mode, ParamProvider.fadeOut);
    }
}
