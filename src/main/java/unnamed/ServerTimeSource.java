package unnamed;

/** The one server-time source that ProviderFactory3 binds (case 12) and hands to StreamCache. */
public final class ServerTimeSource {
    public static final ServerTimeSource INSTANCE = new ServerTimeSource();

    private ServerTimeSource() {
    }
}
