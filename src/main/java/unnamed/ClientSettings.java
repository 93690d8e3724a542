package unnamed;

/** The HTTP client's two options that NetworkModule copies: follow redirects (primary) and follow SSL redirects (secondary). */
public final class ClientSettings {
    public final boolean primary;
    public final boolean secondary;

    public ClientSettings(boolean primary, boolean secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
