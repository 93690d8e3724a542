package unnamed;

/** Base of a fetcher that pages through a remote list; SearchFetcher builds on it. */
public interface ScopeBase {
}
