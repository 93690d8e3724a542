/*
 * Loader for Uri models. handles accepts a Uri only on API 29 or later and only when
 * PointerChecks.isMediaStoreUri approves it. buildLoadData pairs a UriKey for the URI with a
 * UriFetcher that carries both delegate loaders, the size, the options and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriModelLoader implements ResourceLoader {
    public final ResourceLoader fileLoader;
    public final ResourceLoader streamLoader;
    public final Class dataClass;
    public final Context context;

    public UriModelLoader(Context context, ResourceLoader fileLoader, ResourceLoader streamLoader, Class dataClass) {
        // The application context is kept, so the loader does not hold on to a shorter-lived
        // caller context.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadResult buildLoadData(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;
        UriKey key = new UriKey(uri);
        Object defaults = UriFetcher.DEFAULTS;
        UriFetcher fetcher = new UriFetcher(this.context, this.fileLoader, this.streamLoader, uri, width, height, options, this.dataClass);
        return new LoadResult(key, fetcher);
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        return Build.VERSION.SDK_INT >= 29 && PointerChecks.isMediaStoreUri(uri);
    }
}
