package unnamed;

/** Touched once by BeginMarker when it starts. */
public final class InitMarker {
    public static final InitMarker INSTANCE = new InitMarker();

    private InitMarker() {
    }
}
