package unnamed;

/** What ConfigChangeView runs when the configuration changes. */
public interface ChangeRunnable {
    void run();
}
