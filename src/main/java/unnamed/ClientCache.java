/*
 * Pairs a BookmarkSource with a new BorderKt built from 8, both fixed at construction.
 */
package unnamed;

public final class ClientCache {
    public final BookmarkSource client;
    public final BorderKt cache;

    public ClientCache(BookmarkSource bookmarkClient) {
        this.client = bookmarkClient;
        this.cache = new BorderKt(8);
    }
}
