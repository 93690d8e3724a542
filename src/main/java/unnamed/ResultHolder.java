package unnamed;

/**
 * Contract exposing a Handle through getConnection, together with a readiness flag.
 */
public interface ResultHolder {
    Handle getConnection();

    boolean isReady();
}
