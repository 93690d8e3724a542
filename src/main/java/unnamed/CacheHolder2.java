/*
 * Builds one shared AdPlayerMapper at class load, wrapping an IndexedInvoker made with 24.
 */
package unnamed;

public abstract class CacheHolder2 {
    public static final AdPlayerMapper cache;

    static {
        IndexedInvoker indexedInvoker = new IndexedInvoker(24);
        cache = new AdPlayerMapper(indexedInvoker);
    }
}
