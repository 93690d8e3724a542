package unnamed;

public abstract class GlobalDefaults {
    public static final DispatchQueue DEFAULT_SCOPE;

    static {
        // Read first so that its holder class is initialized before the default queue
        TaskDispatcher local = AppConstants.defaultLogLevel;
        DEFAULT_SCOPE = IoDispatcher.DEFAULT;
    }
}
