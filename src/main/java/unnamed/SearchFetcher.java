package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Search paging source; from and size select the window of results.
 */
public interface SearchFetcher extends ScopeBase {

    /**
     * Loads with an empty map and a single callback.
     */
    static FetchResult loadWithDefaultMap(SearchFetcher resource, int from, int size, Function1 callback) {
        // Passes no extra query parameters.
        return resource.load(from, size, MapBuilders.emptyMap(), callback);
    }

    /**
     * Loads with an empty map and both callbacks.
     */
    static FetchResult loadWithDefaultMapAndCallbacks(SearchFetcher resource, int from, int size, Function1 optionalCallback, Function1 callback) {
        return resource.loadWithCallbacks(from, size, MapBuilders.emptyMap(), optionalCallback, callback);
    }

    /**
     * optionalCallback may be null; load passes null for it.
     */
    FetchResult loadWithCallbacks(int from, int size, Map params, Function1 optionalCallback, Function1 callback);

    /**
     * Loads without the optional callback.
     */
    default FetchResult load(int from, int size, Map params, Function1 callback) {
        return loadWithCallbacks(from, size, params, null, callback);
    }

}
