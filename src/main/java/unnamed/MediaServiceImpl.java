package unnamed;

import androidx.media.MediaBrowserServiceCompat;

/** Base of the per-version parts of a media browser service; keeps the service it serves. */
public abstract class MediaServiceImpl {
    public final MediaBrowserServiceCompat owner;

    public MediaServiceImpl(MediaBrowserServiceCompat owner) {
        this.owner = owner;
    }
}
