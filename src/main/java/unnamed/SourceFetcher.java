package unnamed;

/** Fetches the data of one image source for a decoder. */
public interface SourceFetcher {
    Class dataClass();

    void load(LoadPriority priority, LoadCallback callback);

    int sourceType();

    void cancel();

    void cleanup();
}
