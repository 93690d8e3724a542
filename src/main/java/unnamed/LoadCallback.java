package unnamed;

/** Receives the data a fetcher loaded, or why it failed. */
public interface LoadCallback {
    void onReady(Object data);

    void onFailed(Exception e);
}
