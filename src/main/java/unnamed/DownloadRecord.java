/*
 * Mutable record of a download's name, url, path, status, size, timestamp, metadata and items,
 * with no behavior.
 */
package unnamed;

import java.util.List;

public final class DownloadRecord {
    public String name;
    public String url;
    public String path;
    public int status;

    public long size;
    public long timestamp;

    public androidx.collection.ArrayMap metadata;

    public List items;
}
