package unnamed;

public abstract class AppConstants {

    /**
     * The shared default coroutine dispatcher is exposed as a constant.
     */
    public static final CoroutineDispatcher defaultLogLevel = CoroutineDispatcher.DEFAULT;

    static {
        DefaultValueHolder defaultValue = DefaultValueHolder.VALUE;
    }
}
